/*
 * Creates a WebViewStore for a given WebViewFragment instance.
 */
package com.zalmefen.webViewImpl.presentation

import com.zalmefen.webViewImpl.android.WebViewFragment

interface WebViewStoreFactory {
    fun create(fragment: WebViewFragment): WebViewStore
}
