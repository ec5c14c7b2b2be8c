/*
 * Drives the variant-choice page. On the first connection it runs init and then load inside a
 * progress-wrapped task. When a variant is picked, it closes the screen with a YourCarResult that
 * joins the incoming request's maker, model and year fields with the chosen variant. Data comes in
 * from the request and the two interactors. It goes out through the inherited activity-finishing
 * call, and updateUi pushes state to the screen.
 */
package com.zalmefen.editTaskImpl.pages.car.allaLor.presentation

import com.zalmefen.editTaskImpl.pages.car.allaLor.interactors.InitAllaLor
import com.zalmefen.editTaskImpl.pages.car.allaLor.interactors.LoadAllaLor
import com.zalmefen.editTaskImpl.pages.car.allaLor.navigation.AllaLorRequest
import com.zalmefen.editTaskImpl.pages.car.yourCar.navigation.YourCarResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class AllaLorController constructor(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val request: AllaLorRequest,
    private val initAllaLor: InitAllaLor,
    private val loadAllaLor: LoadAllaLor,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * Only variantId and title come from the caller. Every other YourCarResult field is copied
     * as-is from the request this controller was built with.
     */
    fun openYourCar(variantId: Long, title: String) {
        finishActivityWithSuccess(
            YourCarResult(
                makerId = request.makerId,
                makerText = request.makerText,
                modelId = request.modelId,
                modelText = request.modelText,
                variantId = variantId,
                variantText = title,
                hasVariants = request.hasVariants,
                year = request.selectedYear
            )
        )
    }

    override fun notifyConnected(isFirstConnection: Boolean) {
        // The guard means a later reconnection does not run init and load again.
        if (isFirstConnection) {
            launchTaskWithProgress {
                initAllaLor.execute()
                // Pushes the state that init produced before the load starts, so the screen has
                // something to show while loading runs.
                updateUi()
                // Only the Error result is acted on, by passing its networkError to showError. Any
                // other result is dropped here.
                when (val loadResult = loadAllaLor.execute()) {
                    is LoadAllaLor.LoadResult.Error -> {
                        showError(loadResult.networkError)
                    }
                    else -> Unit
                }
            }
        }
    }
}
