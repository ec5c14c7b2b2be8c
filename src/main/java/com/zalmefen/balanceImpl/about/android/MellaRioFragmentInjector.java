/*
 * Dagger members injector that stores a MellaRioController, taken fresh from the provider on each
 * injectMembers call, in a MellaRioFragment.
 */
package com.zalmefen.balanceImpl.about.android;

import app.balance.about2.MellaRioController;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MellaRioFragmentInjector implements MembersInjector<MellaRioFragment> {
  private final Provider<MellaRioController> controllerProvider;

  public MellaRioFragmentInjector(Provider<MellaRioController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<MellaRioFragment> create(Provider<MellaRioController> controllerProvider) {
    return new MellaRioFragmentInjector(controllerProvider);
  }

  @Override
  public void injectMembers(MellaRioFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(MellaRioFragment instance, MellaRioController controller) {
    // The controller lands in the fragment's navigator field, not a field named controller, so
    // code reading it must use navigator.
    instance.navigator = controller;
  }
}
