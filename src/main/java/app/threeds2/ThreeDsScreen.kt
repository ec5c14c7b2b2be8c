/*
 * Describes a screen that binds to a ThreeDs fragment, and a factory that builds it from a
 * coroutine context and a request.
 */
package app.threeds2

import com.zalmefen.cardpaymentImpl.pages.threeDs.android.ThreeDsFragment
import kotlin.coroutines.CoroutineContext

interface ThreeDsScreen {

    fun bind(fragment: ThreeDsFragment)

    interface Factory {

        fun create(
            coroutineContext: CoroutineContext,
            request: ThreeDsFragment.ThreeDsRequest,
        ): ThreeDsScreen
    }
}
