/*
 * Dagger members injector for CancelTaskFragment, with a public constructor and no static create
 * method. injectMembers fetches a controller from the provider each time and writes it into the
 * fragment's controller field.
 */
package com.zalmefen.cancelTaskImpl.android;

import com.zalmefen.cancelTaskImpl.presentation.CancelTaskController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CancelTaskFragmentInjector implements MembersInjector<CancelTaskFragment> {
  private final Provider<CancelTaskController> controllerProvider;

  public CancelTaskFragmentInjector(Provider<CancelTaskController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(CancelTaskFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(CancelTaskFragment instance, CancelTaskController controller) {
    instance.controller = controller;
  }
}
