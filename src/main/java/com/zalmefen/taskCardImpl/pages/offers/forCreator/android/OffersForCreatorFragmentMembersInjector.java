/*
 * Fills the controller field of an OffersForCreatorFragment for Dagger's MembersInjector contract.
 * injectMembers takes one controller from the provider and hands it to the static
 * injectController, which can also be called directly with a controller already in hand.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.android;

import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.OffersForCreatorController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OffersForCreatorFragmentMembersInjector implements MembersInjector<OffersForCreatorFragment> {
  private final Provider<OffersForCreatorController> controllerProvider;

  public OffersForCreatorFragmentMembersInjector(Provider<OffersForCreatorController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(OffersForCreatorFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(OffersForCreatorFragment fragment, OffersForCreatorController controller) {
    // Writes straight into the fragment's field, so that field must stay visible to this package;
    // a second call replaces the earlier controller.
    fragment.controller = controller;
  }
}
