/*
 * Supplies the ThreeDs page's controller and reducer through static functions in a companion
 * object, so the graph needs no instance of this module.
 */
package app.threeds.di

import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.trialImpl.pages.threeDs.android.ThreeDsFragment
import com.zalmefen.trialImpl.pages.threeDs.interactors.ProcessPayment
import com.zalmefen.trialImpl.pages.threeDs.interactors.ThreeDsReducer2
import com.zalmefen.trialImpl.pages.threeDs.presentation.ThreeDsController
import app.resources.ResourceProvider
import kotlin.coroutines.CoroutineContext

internal abstract class ThreeDsModule {

    companion object {

        @JvmStatic
        fun createController(
            baseControllerDependencies: BaseControllerDependencies,
            coroutineContext: CoroutineContext,
            uiUpdater: UiUpdater,
            request: ThreeDsFragment.ThreeDsRequest,
            resourcesManager: ResourceProvider,
            processPayment: ProcessPayment
        ): ThreeDsController {
            // The coroutine context is used as given, with no job added here, so cancelling the
            // controller's work depends on whoever built that context. The updater arrives as the
            // general UiUpdater type.
            return ThreeDsController(
                baseControllerDependencies = baseControllerDependencies,
                updater = uiUpdater,
                defaultCoroutineContext = coroutineContext,
                processPayment = processPayment,
                request = request,
                resourcesManager = resourcesManager
            )
        }

        @JvmStatic
        fun provideReducer(
        ): ThreeDsReducer2 {
            // Builds a new reducer with no dependencies on every call.
            return ThreeDsReducer2(
            )
        }
    }
}
