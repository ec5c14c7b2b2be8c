/*
 * Supplies a ChangeCardForCreatorWebviewFragment with its controller during Dagger member
 * injection. create wraps a provider in a new injector, injectMembers asks that provider for a
 * controller, and injectController stores it on the fragment.
 */
package com.zalmefen.changeCardImpl.forCreator.pages.webviewPage.android;

import com.zalmefen.changeCardImpl.forCreator.pages.webviewPage.presentation.ChangeCardForCreatorWebviewController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChangeCardForCreatorWebviewFragmentInjector implements MembersInjector<ChangeCardForCreatorWebviewFragment> {
  private final Provider<ChangeCardForCreatorWebviewController> controllerProvider;

  public ChangeCardForCreatorWebviewFragmentInjector(Provider<ChangeCardForCreatorWebviewController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  /**
   * Each call makes a separate injector around the same provider.
   */
  public static MembersInjector<ChangeCardForCreatorWebviewFragment> create(Provider<ChangeCardForCreatorWebviewController> controllerProvider) {
    return new ChangeCardForCreatorWebviewFragmentInjector(controllerProvider);
  }

  @Override
  public void injectMembers(ChangeCardForCreatorWebviewFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  /**
   * Usable without an injector instance; nothing checks the controller, so a null value is stored
   * as is.
   */
  public static void injectController(ChangeCardForCreatorWebviewFragment instance,
      ChangeCardForCreatorWebviewController controller) {
    instance.controller = controller;
  }
}
