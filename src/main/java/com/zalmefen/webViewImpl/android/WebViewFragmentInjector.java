package com.zalmefen.webViewImpl.android;

import com.zalmefen.webViewImpl.presentation.WebViewController;

import ds0.a_2;

/**
 * Field injector for WebViewFragment that writes controller directly, so that field must stay
 * visible to this package.
 */
public final class WebViewFragmentInjector implements a_2<WebViewFragment> {
    /**
     * A null instance throws NullPointerException. A null controller is stored as given.
     */
    public static void injectMembers(WebViewFragment instance, WebViewController controller) {
        instance.controller = controller;
    }
}
