package com.zalmefen.authImpl.webSmsAuth.main.android;

import com.zalmefen.authImpl.webSmsAuth.main.presentation.WebSmsAuthController;

import injection.MembersInjector;

public final class WebSmsAuthFragmentMembersInjector implements MembersInjector<WebSmsAuthFragment> {
  /**
   * Stores the controller in the fragment as given; a null argument is kept.
   */
  public static void injectController(WebSmsAuthFragment instance, WebSmsAuthController instanceController) {
    instance.controller = instanceController;
  }
}
