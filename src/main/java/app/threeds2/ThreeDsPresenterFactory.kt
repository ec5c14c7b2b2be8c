/*
 * Makes presenters for ThreeDs fragments. Every presenter shares the one toolbar reducer, and each
 * takes the fragment in two constructor roles.
 */
package app.threeds2

import app.toolbar.ToolbarReducer
import com.zalmefen.cardpaymentImpl.pages.threeDs.android.ThreeDsFragment
import com.zalmefen.cardpaymentImpl.pages.threeDs.presentation.ThreeDsPresenter

class ThreeDsPresenterFactory(
    private val reducer: ToolbarReducer,
) {

    fun createPresenter(host: ThreeDsFragment): ThreeDsPresenter {
        return ThreeDsPresenter(
            reducer,
            host,
            host,
        )
    }
}
