/*
 * Gives an EvlaVanFragment its EvlaVanController through Dagger. injectMembers reads one
 * controller from the stored provider and hands it to the static injectController, which does the
 * field write.
 */
package com.zalmefen.drareRiaImpl.edit.android;

import com.zalmefen.drareRiaImpl.edit.presentation.EvlaVanController;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EvlaVanFragmentMembersInjector implements MembersInjector<EvlaVanFragment> {
  private final Provider<EvlaVanController> controllerProvider;

  public EvlaVanFragmentMembersInjector(Provider<EvlaVanController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(EvlaVanFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  /**
   * This is static and takes the controller as an argument, so it can be used without an injector
   * instance or provider.
   */
  public static void injectController(EvlaVanFragment instance,
          EvlaVanController injectController) {
    instance.controller = injectController;
  }
}
