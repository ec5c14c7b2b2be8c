/*
 * Drives a car-picking screen. Each click reads the current car through getYourCar and opens a
 * picker for maker, model, year or variants, passing what is already chosen, always with request
 * code 0. Picker results are written back through updateYourCar and the UI is refreshed. OK
 * returns the whole current selection as a YourCarResult. On the first connection the state is
 * seeded from the incoming request, so every later read starts from it.
 */
package com.zalmefen.editTaskImpl.pages.car.yourCar.presentation

import com.zalmefen.editTaskImpl.pages.car.briveTro.navigation.BriveTroRequest
import com.zalmefen.editTaskImpl.pages.car.autoModel.navigation.AutoModelRequest
import com.zalmefen.editTaskImpl.pages.car.allaLor.navigation.AllaLorRequest
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.navigation.RalvoLiaRequest
import com.zalmefen.editTaskImpl.pages.car.yourCar.interactors.GetYourCar
import com.zalmefen.editTaskImpl.pages.car.yourCar.interactors.UpdateYourCar
import com.zalmefen.editTaskImpl.pages.car.yourCar.navigation.YourCarRequest
import com.zalmefen.editTaskImpl.pages.car.yourCar.navigation.YourCarResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class YourCarController(
    dependency: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val request: YourCarRequest,
    private val updateYourCar: UpdateYourCar,
    private val getYourCar: GetYourCar
) : BaseController2(defaultCoroutineContext, updater, dependency) {

    /**
     * The maker picker gets only the current maker id. Request code 0 is the value
     * onNavigationResult checks before applying a result.
     */
    fun onMakerClick() {
        launch {
            val current = getYourCar.execute()
            navigate(
                BriveTroRequest(
                    makerId = current.makerId
                ),
                0
            )
        }
    }

    fun onModelClick() {
        launch {
            val current = getYourCar.execute()
            navigate(
                AutoModelRequest(
                    makerId = current.makerId,
                    makerText = current.makerText,
                    selectedYear = current.year,
                    modelId = current.modelId
                ),
                0
            )
        }
    }

    /**
     * The year picker gets the maker and the current year but no model, unlike the model and
     * variant requests.
     */
    fun onYearClick() {
        launch {
            val current = getYourCar.execute()
            navigate(
                RalvoLiaRequest(
                    makerId = current.makerId,
                    makerText = current.makerText,
                    selectedYear = current.year
                ),
                0
            )
        }
    }

    /**
     * Passes the whole current selection except the variant text, including hasVariants.
     */
    fun onVariantsClick() {
        launch {
            val current = getYourCar.execute()
            navigate(
                AllaLorRequest(
                    makerId = current.makerId,
                    makerText = current.makerText,
                    selectedYear = current.year,
                    modelId = current.modelId,
                    modelText = current.modelText,
                    variantId = current.variantId,
                    hasVariants = current.hasVariants
                ),
                0
            )
        }
    }

    /**
     * The state is read at click time, so the result includes any picker results applied before.
     * Every field of the current car is copied into the returned YourCarResult.
     */
    fun onOkClick() {
        launch {
            val current = getYourCar.execute()
            finishActivityWithSuccess(
                result = YourCarResult(
                    makerId = current.makerId,
                    makerText = current.makerText,
                    modelId = current.modelId,
                    modelText = current.modelText,
                    variantId = current.variantId,
                    variantText = current.variantText,
                    hasVariants = current.hasVariants,
                    year = current.year
                )
            )
        }
    }

    override fun onNavigationResult(requestCode: Int?, result: NavigationResult?, requestPayload: Serializable?) {
        when {
            // Results are applied only when the request code is 0 and the result is a
            // YourCarResult. Anything else is ignored, including a null result. A matching result
            // is passed to updateYourCar, and launchTaskAndUpdate then refreshes the UI.
            requestCode != 0 || result !is YourCarResult -> Unit
            else -> launchTaskAndUpdate { updateYourCar.execute(result) }
        }
    }

    /**
     * The first connection copies the screen's request into the state. Later reconnections only
     * redraw, so a selection made in the meantime is not overwritten.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        if (isFirstConnection)
            launchTaskAndUpdate { updateYourCar.execute(request) }
        else
            updateUi()
    }

    companion object
}
