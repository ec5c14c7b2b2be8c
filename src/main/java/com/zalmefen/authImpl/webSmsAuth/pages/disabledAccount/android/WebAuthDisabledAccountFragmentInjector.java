/*
 * Dagger members injector for WebAuthDisabledAccountFragment: create wraps a controller provider,
 * and injectMembers passes the provider's result to the static injectController, which overwrites
 * the fragment's controller field.
 */
package com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.android;

import com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.presentation.WebAuthDisabledAccountController;

import dagger.MembersInjector;

public final class WebAuthDisabledAccountFragmentInjector implements MembersInjector<WebAuthDisabledAccountFragment> {
  private final javax.inject.Provider<WebAuthDisabledAccountController> controllerProvider;

  public WebAuthDisabledAccountFragmentInjector(javax.inject.Provider<WebAuthDisabledAccountController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<WebAuthDisabledAccountFragment> create(javax.inject.Provider<WebAuthDisabledAccountController> controllerProvider) {
    return new WebAuthDisabledAccountFragmentInjector(controllerProvider);
  }

  @Override
  public void injectMembers(WebAuthDisabledAccountFragment instance) {
    injectController(instance, controllerProvider.get());
  }


  public static void injectController(WebAuthDisabledAccountFragment instance,
      WebAuthDisabledAccountController controller) {
    // Plain assignment with no null check: a null controller is stored as given, and a second
    // injection replaces the first one.
    instance.controller = controller;
  }
}
