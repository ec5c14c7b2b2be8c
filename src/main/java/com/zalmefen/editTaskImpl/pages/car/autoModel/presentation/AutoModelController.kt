/*
 * Drives the model-choice step. On the first connection it initialises and loads the models under
 * a progress indicator; on each later connection it only refreshes the UI. A tap asks getAutoModel
 * for that entry and then either finishes the activity with a YourCarResult or, when the model has
 * variants, forwards to the AllaLor screen. Maker, maker text and year are copied from the
 * incoming request into whatever it sends on.
 */
package com.zalmefen.editTaskImpl.pages.car.autoModel.presentation

import com.zalmefen.editTaskImpl.pages.car.autoModel.interactors.GetAutoModel
import com.zalmefen.editTaskImpl.pages.car.autoModel.interactors.InitAutoModel
import com.zalmefen.editTaskImpl.pages.car.autoModel.interactors.LoadAutoModel
import com.zalmefen.editTaskImpl.pages.car.autoModel.navigation.AutoModelRequest
import com.zalmefen.editTaskImpl.pages.car.allaLor.navigation.AllaLorRequest
import com.zalmefen.editTaskImpl.pages.car.yourCar.navigation.YourCarResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class AutoModelController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val request: AutoModelRequest,
    private val initAutoModel: InitAutoModel,
    private val loadAutoModel: LoadAutoModel,
    private val getAutoModel: GetAutoModel
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    override fun notifyConnected(isInitial: Boolean) {
        if (isInitial) {
            // updateUi runs between init and load so the initialised state is shown before the
            // network call. A failed load leaves that state on screen and reports the
            // networkError.
            launchTaskWithProgress {
                initAutoModel.execute()
                updateUi()
                val result = loadAutoModel.execute()
                if (result is LoadAutoModel.LoadResult.Error) {
                    showError(result.networkError)
                }
            }
        } else {
            // Later connections only redraw; nothing is reloaded.
            updateUi()
        }
    }

    fun onItemClick(id: Long) {
        launchInScope {
            // There are three outcomes: null finishes with no model chosen, a model with variants
            // opens AllaLor, and any other model finishes with that model. For example, a result
            // with id 7, text "Sedan" and hasVariants true gives an AllaLorRequest with modelId 7,
            // modelText "Sedan" and no variant.
            when (val result = getAutoModel.execute(id)) {
                null -> finishActivityWithSuccess(
                    YourCarResult(
                        makerId = request.makerId,
                        makerText = request.makerText,
                        modelId = null,
                        modelText = null,
                        variantId = null,
                        variantText = null,
                        hasVariants = false,
                        year = request.selectedYear
                    )
                )
                else -> if (result.hasVariants) {
                    forwardActivity(
                        AllaLorRequest(
                            makerId = request.makerId,
                            makerText = request.makerText,
                            selectedYear = request.selectedYear,
                            modelId = result.id,
                            modelText = result.text,
                            variantId = null,
                            hasVariants = result.hasVariants
                        )
                    )
                } else {
                    finishActivityWithSuccess(
                        YourCarResult(
                            makerId = request.makerId,
                            makerText = request.makerText,
                            modelId = result.id,
                            modelText = result.text,
                            variantId = null,
                            variantText = null,
                            hasVariants = false,
                            year = request.selectedYear
                        )
                    )
                }
            }
        }
    }
}
