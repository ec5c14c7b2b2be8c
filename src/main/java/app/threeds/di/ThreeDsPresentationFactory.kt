/*
 * Builds a presenter for a ThreeDsFragment. The fragment serves as both lifecycle owner and view,
 * and each presenter reuses the one reducer this factory holds.
 */
package app.threeds.di

import com.zalmefen.trialImpl.pages.threeDs.android.ThreeDsFragment
import com.zalmefen.trialImpl.pages.threeDs.interactors.ThreeDsReducer2
import com.zalmefen.trialImpl.pages.threeDs.presentation.ThreeDsPresenter

internal class ThreeDsPresentationFactory(
    private val reducer: ThreeDsReducer2,
) {
    fun createPresenter(host: ThreeDsFragment): ThreeDsPresenter {
        return ThreeDsPresenter(
            reducer = reducer,
            lifecycleOwner = host,
            view = host
        )
    }
}
