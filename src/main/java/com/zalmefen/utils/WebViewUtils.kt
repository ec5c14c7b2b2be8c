/*
 * Restores a WebView's saved state, doing nothing when the bundle is null.
 */
package com.zalmefen.utils

import android.os.Bundle
import android.webkit.WebView

fun WebView.restoreWebViewState(savedInstanceState: Bundle?) {
    savedInstanceState?.let {
        restoreState(it)
    }
}
