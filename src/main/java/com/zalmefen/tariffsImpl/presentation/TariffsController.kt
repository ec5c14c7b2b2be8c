/*
 * Drives the tariffs screen. On the first view connection it runs initMyTariffList, logs where the
 * screen was opened from, and then tells the view which page to start on. Actions from other code
 * reach the view unchanged through handleAction. A SuccessResult coming back from navigation moves
 * on to TaskListRequest. The constructor's tariffsRequest fixes both the analytics location and
 * the start page for the controller's lifetime.
 */
package com.zalmefen.tariffsImpl.presentation

import analytics.core.EventHandler
import com.zalmefen.analytics.events.PackageSelectionFormOpenEvent
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.navigationMenu.TaskListRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.tariffs.TariffsRequest
import com.zalmefen.tariffsImpl.interactor.InitMyTariffList
import com.zalmefen.utils.exhaustive
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class TariffsController(
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
    private val initMyTariffList: InitMyTariffList,
    private val analyticsManager: EventHandler,
    private val tariffsRequest: TariffsRequest
) : BaseController2(
    defaultCoroutineContext,
    updater,
    baseControllerDependencies
), TariffsActionHandler
{

    override fun handleAction(request: TariffsAction) {
        sendViewAction(request)
    }

    // Any result other than SuccessResult, including null, leaves the screen where it is.
    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        when (requestResult) {
            is SuccessResult -> navigate(TaskListRequest)
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        // Guarded so that a reconnecting view neither reruns initMyTariffList nor logs the open
        // event a second time.
        if (isFirstConnection) {
            launchCoroutine {
                // Runs before the event and the page choice; its result only matters when the
                // start page is DEFAULT.
                val result = initMyTariffList()
                // Maps each FromType to a PackageSelectionFormOpenEvent location; RECHARGE is
                // reported as REFILL_ACCOUNT_SCREEN.
                when (tariffsRequest.fromType) {
                    TariffsRequest.FromType.PROFILE -> analyticsManager
                        .handleEvent(PackageSelectionFormOpenEvent(PackageSelectionFormOpenEvent.Location.PROFILE))
                    TariffsRequest.FromType.PUSH_NOTIFICATION -> analyticsManager
                        .handleEvent(PackageSelectionFormOpenEvent(PackageSelectionFormOpenEvent.Location.PUSH_NOTIFICATION))
                    TariffsRequest.FromType.NOTIFICATIONS -> analyticsManager
                        .handleEvent(PackageSelectionFormOpenEvent(PackageSelectionFormOpenEvent.Location.NOTIFICATIONS))
                    TariffsRequest.FromType.RECHARGE -> analyticsManager
                        .handleEvent(PackageSelectionFormOpenEvent(PackageSelectionFormOpenEvent.Location.REFILL_ACCOUNT_SCREEN))
                }
                when (tariffsRequest.startPage) {
                    // With DEFAULT, a HasElements result opens MyTariffsAction, while EmptyList
                    // and Error both fall back to TariffChoiceAction; UNLIMITED opens
                    // UnlimPackageAction whatever the result was.
                    TariffsRequest.StartPage.DEFAULT -> when (result) {
                        is InitMyTariffList.TariffListResult.HasElements -> sendViewAction(TariffsAction.MyTariffsAction)
                        is InitMyTariffList.TariffListResult.EmptyList -> sendViewAction(TariffsAction.TariffChoiceAction)
                        is InitMyTariffList.TariffListResult.Error -> sendViewAction(TariffsAction.TariffChoiceAction)
                    }.exhaustive
                    TariffsRequest.StartPage.UNLIMITED -> sendViewAction(TariffsAction.UnlimPackageAction)
                }
            }
        }
    }

}
