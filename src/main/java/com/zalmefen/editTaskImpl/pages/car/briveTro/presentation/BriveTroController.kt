/*
 * Drives the BriveTro screen. On the first connection it runs InitBriveTro, refreshes the UI, then
 * runs LoadBriveTro inside a progress task and shows any network error. An item click looks up the
 * item by id with GetBriveTro. A missing item finishes the activity with an empty YourCarResult,
 * and a found one forwards to the RalvoLia screen with its id and maker text.
 */
package com.zalmefen.editTaskImpl.pages.car.briveTro.presentation

import com.zalmefen.editTaskImpl.pages.car.briveTro.interactors.GetBriveTro
import com.zalmefen.editTaskImpl.pages.car.briveTro.interactors.InitBriveTro
import com.zalmefen.editTaskImpl.pages.car.briveTro.interactors.LoadBriveTro
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.navigation.RalvoLiaRequest
import com.zalmefen.editTaskImpl.pages.car.yourCar.navigation.YourCarResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class BriveTroController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val initBriveTro: InitBriveTro,
    private val loadBriveTro: LoadBriveTro,
    private val getBriveTro: GetBriveTro
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    fun onItemClick(id: Long) {
        launchInScope {
            val briveTro = getBriveTro.execute(id)
            // No item for this id ends the flow with a YourCarResult whose fields are all null and
            // whose flag is false.
            if (briveTro == null) {
                finishActivityWithSuccess(YourCarResult(null, null, null, null, null, null, false, null))
            } else {
                forwardActivity(
                    RalvoLiaRequest(
                        briveTro.id,
                        briveTro.makerText,
                        null
                    )
                )
            }
        }
    }

    override fun notifyConnected(isFirstConnection: Boolean) {
        // Only the first connection triggers init and load, so reconnects do not reload the
        // makers.
        if (isFirstConnection) {
            launchTaskWithProgress {
                initBriveTro.execute()
                // The UI is updated before the network load starts, so it shows the initialized
                // state while the load is still running.
                updateUi()
                when (val result = loadBriveTro.execute()) {
                    is LoadBriveTro.Result2.Error -> showError(result.networkError)
                    else -> Unit
                }
            }
        }
    }
}
