/*
 * Builds a CytaRixPresenter for a fragment from a reducer and resource provider held here.
 */
package app.cytarix

import app.resources.ResourceProvider
import com.zalmefen.trialImpl.pages.tariffs.android.CytaRixFragment
import com.zalmefen.trialImpl.pages.tariffs.interactors.CytaRixReducer
import com.zalmefen.trialImpl.pages.tariffs.presentation.CytaRixPresenter

internal class CytaRixPresenterFactory(
    private val reducer: CytaRixReducer,
    private val resourcesManager: ResourceProvider
) {
    /**
     * The one fragment is passed as both the lifecycle owner and the view.
     */
    fun createPresenter(host: CytaRixFragment) =
        CytaRixPresenter(
            reducer = reducer,
            lifecycleOwner = host,
            view = host,
            resourcesManager = resourcesManager
        )
}
