/*
 * Binds a WebViewReducer to a lifecycle owner through ReducerObserver, with Unit as its type
 * argument.
 */
package com.zalmefen.webViewImpl.presentation

import androidx.lifecycle.LifecycleOwner
import presentation.observer.ReducerObserver
import app.webview.reducer.WebViewReducer

class WebViewStore(reducer: WebViewReducer, lifecycleOwner: LifecycleOwner) : ReducerObserver<Unit>(reducer, lifecycleOwner)
