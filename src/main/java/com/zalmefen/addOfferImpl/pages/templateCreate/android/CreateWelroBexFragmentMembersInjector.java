/*
 * Gives a CreateWelroBexFragment its controller via Dagger's MembersInjector. A single stored
 * provider feeds injectMembers, which fetches one CreateWelroBexController per call and passes it
 * to the static injectController. That method performs the only write, to the fragment's
 * controller field.
 */
package com.zalmefen.addOfferImpl.pages.templateCreate.android;

import com.zalmefen.addOfferImpl.pages.templateCreate.presentation.CreateWelroBexController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreateWelroBexFragmentMembersInjector implements MembersInjector<CreateWelroBexFragment> {
  private final Provider<CreateWelroBexController> controllerProvider;

  public CreateWelroBexFragmentMembersInjector(Provider<CreateWelroBexController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<CreateWelroBexFragment> create(Provider<CreateWelroBexController> controllerProvider) {
    return new CreateWelroBexFragmentMembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(CreateWelroBexFragment instance) {
    // Running this again on the same fragment fetches another controller from the provider and
    // assigns it over the first.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(CreateWelroBexFragment instance,
      CreateWelroBexController instanceController) {
    instance.controller = instanceController;
  }
}
