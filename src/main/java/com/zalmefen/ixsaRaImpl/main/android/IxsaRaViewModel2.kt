/*
 * Holds an IxsaRa dependency component for the lifetime of a ViewModel, built from the app
 * component and a module that wraps the request. Callers obtain the ViewModel through
 * createFactory, whose factory passes the request into the constructor, so each ViewModel instance
 * creates its own component once.
 */
package com.zalmefen.ixsaRaImpl.main.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.ixsara.di.IxsaRaComponent2
import app.ixsara.di.IxsaRaModule
import com.zalmefen.ixsaRa.IxsaRaRequest

class IxsaRaViewModel2(
    request: IxsaRaRequest
) : ViewModel() {

    /**
     * Built eagerly during construction, and the same AppComponent.get() result is passed for both
     * dependency parameters.
     */
    val scope = IxsaRaComponent2.createFactory()
        .create(
            dependencies = AppComponent.get(),
            legacyDependencies = AppComponent.get(),
            module = IxsaRaModule(request = request)
        )

    companion object {

        fun createFactory(
            request: IxsaRaRequest
        ): ViewModelProvider.Factory = ViewModelFactory2(request = request)

        private class ViewModelFactory2(
            private val request: IxsaRaRequest
        ) : ViewModelProvider.Factory {
            // Always builds IxsaRaViewModel2 whatever modelClass asks for, so request
            // only that class from this factory.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                modelClass: Class<T>
            ): T = IxsaRaViewModel2(request = request) as T
        }
    }

}
