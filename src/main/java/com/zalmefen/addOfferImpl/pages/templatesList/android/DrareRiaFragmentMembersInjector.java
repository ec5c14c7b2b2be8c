/*
 * Provides a DrareRiaFragment with its DrareRiaController using the MembersInjector contract. The
 * constructor and create only keep the provider. injectMembers obtains a controller from it each
 * time and delegates the write to injectController.
 */
package com.zalmefen.addOfferImpl.pages.templatesList.android;

import com.zalmefen.addOfferImpl.pages.templatesList.presentation.DrareRiaController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DrareRiaFragmentMembersInjector implements MembersInjector<DrareRiaFragment> {
  private final Provider<DrareRiaController> controllerProvider;

  public DrareRiaFragmentMembersInjector(Provider<DrareRiaController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<DrareRiaFragment> create(Provider<DrareRiaController> controllerProvider) {
    return new DrareRiaFragmentMembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(DrareRiaFragment instance) {
    // The controller is requested only at injection time, so the provider must be able to supply
    // one by then.
    injectController(instance, controllerProvider.get());
  }

  /**
   * Stores the given reference in DrareRiaFragment.controller without validating it.
   */
  public static void injectController(DrareRiaFragment instance, DrareRiaController instanceController) {
    instance.controller = instanceController;
  }
}
