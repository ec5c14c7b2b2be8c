/*
 * Writes an EvlaVanController into an EvlaVanFragment's controller field. The injector wraps one
 * provider given to create or to the constructor. injectMembers draws from it on each call and
 * forwards the result to the static injectController, so direct callers and Dagger share the same
 * assignment.
 */
package com.zalmefen.addOfferImpl.pages.templateEdit.android;

import com.zalmefen.addOfferImpl.pages.templateEdit.presentation.EvlaVanController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EvlaVanFragmentMembersInjector implements MembersInjector<EvlaVanFragment> {
  private final Provider<EvlaVanController> controllerProvider;

  public EvlaVanFragmentMembersInjector(Provider<EvlaVanController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<EvlaVanFragment> create(Provider<EvlaVanController> controllerProvider) {
    return new EvlaVanFragmentMembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(EvlaVanFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(EvlaVanFragment instance,
      EvlaVanController instanceController) {
    instance.controller = instanceController;
  }
}
