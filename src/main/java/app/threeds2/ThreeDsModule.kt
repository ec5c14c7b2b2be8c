/*
 * Provides static factories for the ThreeDs screen. One builds the controller from base
 * dependencies, a UI updater, a coroutine context and the fragment's request. The other builds a
 * toolbar reducer from card payment init info.
 */
package app.threeds2

import app.cardinit.CardPaymentInitInfo
import app.toolbar.ToolbarReducer
import com.zalmefen.cardpaymentImpl.pages.threeDs.android.ThreeDsFragment
import com.zalmefen.cardpaymentImpl.pages.threeDs.presentation.ThreeDsController
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

abstract class ThreeDsModule {

    companion object {

        @JvmStatic
        fun createController(
            baseControllerDependencies: BaseControllerDependencies,
            coroutineContext: CoroutineContext,
            uiUpdater: UiUpdater,
            request: ThreeDsFragment.ThreeDsRequest,
        ): ThreeDsController {
            // The constructor takes the UI updater before the coroutine context, which is the
            // reverse of this method's parameter order.
            return ThreeDsController(
                baseControllerDependencies,
                uiUpdater,
                coroutineContext,
                request,
            )
        }

        @JvmStatic
        fun createReducer(
            initInfo: CardPaymentInitInfo,
        ): ToolbarReducer {
            return ToolbarReducer(initInfo)
        }
    }
}
