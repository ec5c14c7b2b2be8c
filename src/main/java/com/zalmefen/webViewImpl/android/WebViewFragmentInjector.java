/*
 * Writes the given controller into the fragment's controller field; no provider is held, so
 * callers supply the instance.
 */
package com.zalmefen.webViewImpl.android;

import com.zalmefen.webViewImpl.presentation.WebViewController;

public final class WebViewFragmentInjector {
    public static void injectMembers(WebViewFragment instance, WebViewController controller) {
        instance.controller = controller;
    }
}
