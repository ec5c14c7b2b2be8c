package com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.android;

import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.presentation.WebAuthAdditionalInfoController;

import injection.MembersInjector;

/**
 * Sets the fragment field directly, so that field must stay visible to this package rather than
 * private.
 */
public final class WebAuthAdditionalInfoFragmentInjector implements MembersInjector<WebAuthAdditionalInfoFragment> {
  public static void injectController(WebAuthAdditionalInfoFragment instance,
      WebAuthAdditionalInfoController controller) {
    instance.controller = controller;
  }
}
