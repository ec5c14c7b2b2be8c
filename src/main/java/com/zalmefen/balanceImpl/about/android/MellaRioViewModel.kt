/*
 * Holds the dependency component for the paragraph sheet so that the component outlives
 * configuration changes of the fragment.
 */
package com.zalmefen.balanceImpl.about.android

import app.balance.di.MellaRioComponent
import app.balance.di.MellaRioModule
import app.balance.di.DaggerMellaRioComponent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import com.zalmefen.balance.MellaRioRequest
import com.zalmefen.utils.lazyNone

class MellaRioViewModel(
    private val request: MellaRioRequest
) : ViewModel() {

    /**
     * Built on first access from the app-wide component and a module carrying the request, then
     * reused for the view model's lifetime.
     */
    val component: MellaRioComponent by lazyNone {
        DaggerMellaRioComponent.factory()
            .create(
                AppComponent.get(),
                MellaRioModule(request)
            )
    }

    companion object {

        /**
         * The request is captured here and handed to the only view model this factory makes.
         */
        fun createFactory(request: MellaRioRequest): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // modelClass is ignored and MellaRioViewModel is always returned.
                // MellaRioFragment requests only that class.
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    MellaRioViewModel(request) as T
            }
    }

}
