/*
 * Supplies a BindExecutorCardFragment with its controller through Dagger's MembersInjector
 * contract. The injector holds one provider. injectMembers asks it for a controller each time it
 * runs and hands the value to the static injectController, which only assigns the fragment's
 * controller field.
 */
package com.zalmefen.addOfferImpl.pages.bindExecutorCard.android;

import com.zalmefen.addOfferImpl.pages.bindExecutorCard.presentation.BindExecutorCardController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BindExecutorCardFragmentMembersInjector implements MembersInjector<BindExecutorCardFragment> {
  private final Provider<BindExecutorCardController> controllerProvider;

  public BindExecutorCardFragmentMembersInjector(Provider<BindExecutorCardController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<BindExecutorCardFragment> create(Provider<BindExecutorCardController> controllerProvider) {
    return new BindExecutorCardFragmentMembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(BindExecutorCardFragment instance) {
    // The provider is read here rather than in the constructor, so each injected fragment gets
    // whatever instance the binding yields at injection time.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(BindExecutorCardFragment instance,
      BindExecutorCardController instanceController) {
    instance.controller = instanceController;
  }
}
