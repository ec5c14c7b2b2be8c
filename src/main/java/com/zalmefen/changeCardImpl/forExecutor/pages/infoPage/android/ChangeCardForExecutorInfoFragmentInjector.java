/*
 * Injects the executor-side info fragment's controller. create wraps a provider, and injectMembers
 * takes one controller from it and passes it to the static injectController, which writes the
 * fragment field.
 */
package com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.android;

import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.presentation.ChangeCardForExecutorInfoController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChangeCardForExecutorInfoFragmentInjector implements MembersInjector<ChangeCardForExecutorInfoFragment> {
  private final Provider<ChangeCardForExecutorInfoController> controllerProvider;

  public ChangeCardForExecutorInfoFragmentInjector(Provider<ChangeCardForExecutorInfoController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<ChangeCardForExecutorInfoFragment> create(Provider<ChangeCardForExecutorInfoController> controllerProvider) {
    return new ChangeCardForExecutorInfoFragmentInjector(controllerProvider);
  }

  @Override
  public void injectMembers(ChangeCardForExecutorInfoFragment instance) {
    // A null provider makes this throw NullPointerException at get(), not at construction, because
    // the constructor stores it unchecked.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(ChangeCardForExecutorInfoFragment instance,
      ChangeCardForExecutorInfoController controller) {
    // Overwrites any controller set earlier.
    instance.controller = controller;
  }
}
