package com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.android;

import com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.presentation.WebAuthDisabledAccountController;

import injection.MembersInjector;

/**
 * Sets the fragment field directly, so that field must not become private.
 */
public final class WebAuthDisabledAccountFragmentInjector implements MembersInjector<WebAuthDisabledAccountFragment> {
  public static void injectController(WebAuthDisabledAccountFragment instance,
      WebAuthDisabledAccountController controller) {
    instance.controller = controller;
  }
}
