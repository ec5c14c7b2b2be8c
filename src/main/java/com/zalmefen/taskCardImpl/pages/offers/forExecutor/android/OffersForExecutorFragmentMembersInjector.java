/*
 * Fills the controller field of an OffersForExecutorFragment for Dagger's MembersInjector
 * contract. injectMembers draws one controller from the provider and passes it to the static
 * injectController, which callers holding a controller can also use directly.
 */
package com.zalmefen.taskCardImpl.pages.offers.forExecutor.android;

import com.zalmefen.taskCardImpl.pages.offers.forExecutor.presentation.OffersForExecutorController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OffersForExecutorFragmentMembersInjector implements MembersInjector<OffersForExecutorFragment> {
  private final Provider<OffersForExecutorController> controllerProvider;

  public OffersForExecutorFragmentMembersInjector(Provider<OffersForExecutorController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(OffersForExecutorFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(OffersForExecutorFragment fragment, OffersForExecutorController controller) {
    // Direct field write, so the fragment's controller field must stay visible to this package;
    // repeated calls overwrite it.
    fragment.controller = controller;
  }
}
