/*
 * Injects an EvlaViaController from a provider into the controller field of an EvlaViaFragment.
 */
package com.zalmefen.pelvaLioImpl.completed.main.android;

import com.zalmefen.pelvaLioImpl.completed.main.presentation.EvlaViaController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EvlaViaFragmentMembersInjector implements MembersInjector<EvlaViaFragment> {
  private final Provider<EvlaViaController> controllerProvider;

  public EvlaViaFragmentMembersInjector(Provider<EvlaViaController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(EvlaViaFragment instance) {
    // A null instance makes the static setter throw NullPointerException when it assigns the
    // field.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(EvlaViaFragment instance,
      EvlaViaController controller) {
    instance.controller = controller;
  }
}
