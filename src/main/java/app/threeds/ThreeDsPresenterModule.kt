/*
 * Dagger module that builds the ThreeDs presenter from a reducer passed in at construction and the
 * injected fragment.
 */
package app.threeds

import com.zalmefen.tariffsImpl.pages.threeDS.android.ThreeDsFragment
import com.zalmefen.tariffsImpl.pages.threeDS.interactor.ThreeDsReducer
import com.zalmefen.tariffsImpl.pages.threeDS.presentation.ThreeDsPresenter
import dagger.Module
import dagger.Provides

@Module
internal class ThreeDsPresenterModule(private val reducer: ThreeDsReducer) {

    @Provides
    fun createPresenter(host: ThreeDsFragment): ThreeDsPresenter {
        // The same fragment is passed twice, filling two separate constructor roles.
        return ThreeDsPresenter(
            host,
            reducer,
            host
        )
    }
}
