/*
 * Controls the year screen. On the first view connection it runs the init step, refreshes the UI,
 * then loads the maker's years, and shows an error only when that load fails. A year click either
 * forwards to the model screen with that year or ends the flow with a car result that keeps only
 * the maker.
 */
package com.zalmefen.editTaskImpl.pages.car.ralvoLia.presentation

import com.zalmefen.editTaskImpl.pages.car.autoModel.navigation.AutoModelRequest
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.interactors.GetRalvoLia
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.interactors.InitRalvoLia
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.interactors.LoadRalvoLia
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.navigation.RalvoLiaRequest
import com.zalmefen.editTaskImpl.pages.car.yourCar.navigation.YourCarResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class RalvoLiaController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val request: RalvoLiaRequest,
    private val initRalvoLia: InitRalvoLia,
    private val loadRalvoLia: LoadRalvoLia,
    private val getRalvoLia: GetRalvoLia,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {
    override fun onViewConnected(isFirstConnection: Boolean) {
        // Reconnections after the first skip this block, so the years are loaded once per
        // controller instance.
        if (isFirstConnection) {
            launchTaskWithProgress {
                initRalvoLia.execute()
                // The UI update sits between init and load, so it does not wait for the network
                // call.
                updateUi()
                // A Success result needs no handling here, since it carries no data back.
                val result = loadRalvoLia.execute()
                if (result is LoadRalvoLia.LoadRalvoLiaResult.Error) {
                    showError(result.networkError)
                }
            }
        }
    }

    fun onItemClick(year: Int) {
        launchInScope {
            // A year that getRalvoLia does not hold takes the else branch instead of the model
            // screen.
            if (getRalvoLia.containsYear(year)) {
                // The model request copies maker id and text from this screen's request, adds the
                // clicked year and leaves the model unset.
                forwardActivity(
                    AutoModelRequest(
                        makerId = request.makerId,
                        makerText = request.makerText,
                        selectedYear = year,
                        modelId = null,
                    ))
            } else {
                // Finishing keeps the maker and clears model, year and variant, with hasVariants
                // set to false.
                finishActivityWithSuccess(
                    YourCarResult(
                        makerId = request.makerId,
                        makerText = request.makerText,
                        modelId = null,
                        modelText = null,
                        year = null,
                        variantId = null,
                        variantText = null,
                        hasVariants = false,
                    ))
            }
        }
    }
}
