/*
 * Injects a ChangeCardForCreatorInfoController into the fragment's controller field for Dagger.
 * create builds the injector from a provider, and injectMembers reads that provider and calls the
 * static setter.
 */
package com.zalmefen.changeCardImpl.forCreator.pages.infoPage.android;

import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.presentation.ChangeCardForCreatorInfoController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChangeCardForCreatorInfoFragmentInjector implements MembersInjector<ChangeCardForCreatorInfoFragment> {
  private final Provider<ChangeCardForCreatorInfoController> controllerProvider;

  public ChangeCardForCreatorInfoFragmentInjector(Provider<ChangeCardForCreatorInfoController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  /**
   * Factory whose declared return type is the interface, so callers depend only on
   * MembersInjector; it does nothing beyond calling the constructor.
   */
  public static MembersInjector<ChangeCardForCreatorInfoFragment> create(Provider<ChangeCardForCreatorInfoController> controllerProvider) {
    return new ChangeCardForCreatorInfoFragmentInjector(controllerProvider);
  }

  @Override
  public void injectMembers(ChangeCardForCreatorInfoFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(ChangeCardForCreatorInfoFragment instance,
      ChangeCardForCreatorInfoController controller) {
    // Plain field write with no null check; the field must be reachable from this package.
    instance.controller = controller;
  }
}
