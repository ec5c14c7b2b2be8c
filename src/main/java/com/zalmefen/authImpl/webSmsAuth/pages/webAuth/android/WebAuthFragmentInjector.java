package com.zalmefen.authImpl.webSmsAuth.pages.webAuth.android;

import com.zalmefen.authImpl.webSmsAuth.pages.webAuth.presentation.WebAuthController;

import app.device.info.DeviceStateCollector;
import app.res.AppInfo;
import injection.MembersInjector;

/**
 * Each static method writes one separate fragment field and keeps no state, so callers may run
 * them in any order.
 */
public final class WebAuthFragmentInjector implements MembersInjector<WebAuthFragment> {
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
