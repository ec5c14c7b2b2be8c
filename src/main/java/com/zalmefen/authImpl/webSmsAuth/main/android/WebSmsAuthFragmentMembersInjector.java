/*
 * Sets the controller of a WebSmsAuthFragment through Dagger's MembersInjector. The provider type
 * is written in full as javax.inject.Provider, since the file imports no Provider. injectMembers
 * reads one controller from it and passes it to the static injectController.
 */
package com.zalmefen.authImpl.webSmsAuth.main.android;

import com.zalmefen.authImpl.webSmsAuth.main.presentation.WebSmsAuthController;

import dagger.MembersInjector;

public final class WebSmsAuthFragmentMembersInjector implements MembersInjector<WebSmsAuthFragment> {
  private final javax.inject.Provider<WebSmsAuthController> controllerProvider;

  public WebSmsAuthFragmentMembersInjector(javax.inject.Provider<WebSmsAuthController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<WebSmsAuthFragment> create(javax.inject.Provider<WebSmsAuthController> controllerProvider) {
    return new WebSmsAuthFragmentMembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(WebSmsAuthFragment instance) {
    injectController(instance, controllerProvider.get());
  }


  public static void injectController(WebSmsAuthFragment instance, WebSmsAuthController instanceController) {
    instance.controller = instanceController;
  }
}
