/*
 * Injects three fields of a WebAuthFragment for Dagger: a WebAuthController, an AppInfo and a
 * DeviceStateCollector, each pulled from its own provider in injectMembers. The three static
 * helpers each write one field and can also be called on their own. Their names differ from the
 * fields they set: injectViewModelFactory sets visitorIdProvider and injectRouter sets
 * environment, so go by the parameter and field types.
 */
package com.zalmefen.authImpl.webSmsAuth.pages.webAuth.android;

import com.zalmefen.authImpl.webSmsAuth.pages.webAuth.presentation.WebAuthController;

import app.device.info.DeviceStateCollector;
import app.res.AppInfo;
import dagger.MembersInjector;

public final class WebAuthFragmentInjector implements MembersInjector<WebAuthFragment> {
  private final javax.inject.Provider<WebAuthController> controllerProvider;
  /**
   * Supplies the AppInfo that ends up in the fragment's visitorIdProvider field.
   */
  private final javax.inject.Provider<AppInfo> visitorIdProviderProvider;
  private final javax.inject.Provider<DeviceStateCollector> environmentProvider;

  public WebAuthFragmentInjector(javax.inject.Provider<WebAuthController> controllerProvider, javax.inject.Provider<AppInfo> visitorIdProviderProvider, javax.inject.Provider<DeviceStateCollector> environmentProvider) {
    this.controllerProvider = controllerProvider;
    this.visitorIdProviderProvider = visitorIdProviderProvider;
    this.environmentProvider = environmentProvider;
  }

  public static MembersInjector<WebAuthFragment> create(javax.inject.Provider<WebAuthController> controllerProvider, javax.inject.Provider<AppInfo> visitorIdProviderProvider, javax.inject.Provider<DeviceStateCollector> environmentProvider) {
    return new WebAuthFragmentInjector(controllerProvider, visitorIdProviderProvider, environmentProvider);
  }

  @Override
  public void injectMembers(WebAuthFragment instance) {
    // Fields are set in this order; if a later provider throws, the controller stays assigned
    // while the remaining fields keep their old values.
    injectController(instance, controllerProvider.get());
    injectViewModelFactory(instance, visitorIdProviderProvider.get());
    injectRouter(instance, environmentProvider.get());
  }


  public static void injectViewModelFactory(WebAuthFragment instance, AppInfo visitorIdProvider) {
    instance.visitorIdProvider = visitorIdProvider;
  }

  public static void injectController(WebAuthFragment instance, WebAuthController controller) {
    instance.controller = controller;
  }

  public static void injectRouter(WebAuthFragment instance, DeviceStateCollector environment) {
    instance.environment = environment;
  }
}
