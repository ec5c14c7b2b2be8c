/*
 * Holds the balance about-screen component in an Android ViewModel so it is kept across
 * configuration changes. The factory passes the request into this object. The component is built
 * on first access through LazyUtils.createLazy, from MellaRioComponent's factory with the app
 * dispatcher provider and a module wrapping the request.
 */
package com.zalmefen.balanceImpl.about.android

import aboutbalancedi.MellaRioComponent
import aboutbalancedi.MellaRioModule
import aboutbalancedi.MellaRioScreenComponent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.balance.MellaRioRequest
import com.zalmefen.utils.LazyUtils
import coredi.AppDispatchers

internal class MellaRioRetainObject(
    private val request: MellaRioRequest
) : ViewModel() {
    val component: MellaRioScreenComponent by LazyUtils.createLazy {
        MellaRioComponent.factory()
            .create(
                dispatchers = AppDispatchers.DispatcherProvider,
                module = MellaRioModule(request = request)
            )
    }

    companion object {
        /**
         * Each call makes a new factory bound to the given request, and ViewModelProvider uses it
         * only when no instance is stored yet.
         */
        fun newFactory(request: MellaRioRequest): ViewModelProvider.Factory =
            ModelFactory(request)

        private class ModelFactory(
            private val request: MellaRioRequest,
        ) : ViewModelProvider.Factory {
            // Unchecked cast: the factory returns an MellaRioRetainObject regardless of
            // modelClass.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MellaRioRetainObject(request) as T
        }
    }
}
