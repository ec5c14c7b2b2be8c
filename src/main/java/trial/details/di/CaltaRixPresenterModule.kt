package trial.details.di

import app.resources.ResourceProvider
import com.zalmefen.trialImpl.pages.details.android.CaltaRixFragment
import com.zalmefen.trialImpl.pages.details.interactors.CaltaRixReducer
import com.zalmefen.trialImpl.pages.details.presentation.CaltaRixPresenter
import javax.inject.Inject

// The fragment serves as both the UI updater and the event handler of the presenter.
internal class CaltaRixPresenterModule @Inject constructor(
    private val reducer: CaltaRixReducer,
    private val resourcesManager: ResourceProvider
) {

    /**
     * Arguments are positional, so their order must match the presenter constructor: reducer,
     * updater, event handler, resources. A new presenter is built on every call.
     */
    fun createPresenter(host: CaltaRixFragment): CaltaRixPresenter {
        return CaltaRixPresenter(reducer, host, host, resourcesManager)
    }
}
