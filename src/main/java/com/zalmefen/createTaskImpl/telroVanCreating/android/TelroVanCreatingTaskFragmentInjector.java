/*
 * Sets TelroVanCreatingTaskFragment's controller during Dagger member injection. On each
 * injectMembers call it asks a provider for a controller and passes it to the static setter.
 */
package com.zalmefen.createTaskImpl.telroVanCreating.android;

import com.zalmefen.createTaskImpl.telroVanCreating.presentation.TelroVanCreatingTaskController;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TelroVanCreatingTaskFragmentInjector implements MembersInjector<TelroVanCreatingTaskFragment> {
  private final Provider<TelroVanCreatingTaskController> controllerProvider;

  public TelroVanCreatingTaskFragmentInjector(Provider<TelroVanCreatingTaskController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(TelroVanCreatingTaskFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  /**
   * Plain field write; a second injection overwrites the first controller.
   */
  public static void injectController(TelroVanCreatingTaskFragment instance,
      TelroVanCreatingTaskController controller) {
    instance.controller = controller;
  }
}
