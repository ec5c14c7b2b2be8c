/*
 * Assigns a WelvoMexController to a WelvoMexFragment for Dagger. One provider is the injector's
 * only state. Each injectMembers call reads a controller from it and hands it to injectController,
 * the static method that sets the fragment's controller field and nothing else.
 */
package com.zalmefen.addOfferImpl.pages.welvoMex.android;

import com.zalmefen.addOfferImpl.pages.welvoMex.presentation.WelvoMexController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WelvoMexFragmentMembersInjector implements MembersInjector<WelvoMexFragment> {
  private final Provider<WelvoMexController> controllerProvider;

  public WelvoMexFragmentMembersInjector(Provider<WelvoMexController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<WelvoMexFragment> create(Provider<WelvoMexController> controllerProvider) {
    return new WelvoMexFragmentMembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(WelvoMexFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(WelvoMexFragment instance, WelvoMexController instanceController) {
    instance.controller = instanceController;
  }
}
