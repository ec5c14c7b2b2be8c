/*
 * Injects a MyTasksController into a MyTasksFragment's controller field: injectMembers() resolves
 * the provider and delegates to injectController(), which does the assignment.
 */
package com.zalmefen.myTasksImpl.android;

import com.zalmefen.myTasksImpl.presentation.MyTasksController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyTasksFragmentMembersInjector implements MembersInjector<MyTasksFragment> {
  private final Provider<MyTasksController> controllerProvider;

  public MyTasksFragmentMembersInjector(Provider<MyTasksController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(MyTasksFragment instance) {
    // The provider is asked anew on every injection.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(MyTasksFragment instance, MyTasksController controller) {
    instance.controller = controller;
  }
}
