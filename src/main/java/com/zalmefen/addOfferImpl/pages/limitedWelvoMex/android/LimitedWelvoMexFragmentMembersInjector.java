/*
 * Sets the controller of a LimitedWelvoMexFragment through the MembersInjector interface.
 * Construction only records the provider, and the controller is fetched when injectMembers runs.
 * The static injectController then writes it, and other code can call that method to assign a
 * controller without a provider.
 */
package com.zalmefen.addOfferImpl.pages.limitedWelvoMex.android;

import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.presentation.LimitedWelvoMexController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LimitedWelvoMexFragmentMembersInjector implements MembersInjector<LimitedWelvoMexFragment> {
  private final Provider<LimitedWelvoMexController> controllerProvider;

  public LimitedWelvoMexFragmentMembersInjector(Provider<LimitedWelvoMexController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<LimitedWelvoMexFragment> create(Provider<LimitedWelvoMexController> controllerProvider) {
    return new LimitedWelvoMexFragmentMembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(LimitedWelvoMexFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(LimitedWelvoMexFragment instance,
      LimitedWelvoMexController instanceController) {
    // The value is stored exactly as given, so a null controller would leave the field null.
    instance.controller = instanceController;
  }
}
