/*
 * Sets the controller field of a CreateWelroBexFragment for Dagger. The constructor keeps a
 * provider, and injectMembers draws one controller from it and passes it to the static
 * injectController.
 */
package com.zalmefen.drareRiaImpl.create.android;

import com.zalmefen.drareRiaImpl.create.presentation.CreateWelroBexController;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CreateWelroBexFragmentMembersInjector implements MembersInjector<CreateWelroBexFragment> {
  private final Provider<CreateWelroBexController> controllerProvider;

  public CreateWelroBexFragmentMembersInjector(Provider<CreateWelroBexController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(CreateWelroBexFragment instance) {
    // The provider is asked on every call, so each fragment gets whatever it returns at that
    // moment. Code that already holds a controller can call injectController directly.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(CreateWelroBexFragment instance,
          CreateWelroBexController injectController) {
    instance.controller = injectController;
  }
}
