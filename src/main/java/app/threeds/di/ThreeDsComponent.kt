/*
 * Declares the injector for ThreeDsFragment, built from a coroutine context and a ThreeDsRequest
 * passed to its factory.
 */
package app.threeds.di

import com.zalmefen.trialImpl.pages.threeDs.android.ThreeDsFragment
import kotlin.coroutines.CoroutineContext

internal interface ThreeDsComponent {

    fun inject(fragment: ThreeDsFragment)

    interface Factory {
        fun create(
            coroutineContext: CoroutineContext,
            request: ThreeDsFragment.ThreeDsRequest,
        ): ThreeDsComponent
    }
}
