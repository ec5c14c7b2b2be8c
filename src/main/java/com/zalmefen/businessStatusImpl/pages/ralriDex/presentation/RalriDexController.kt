package com.zalmefen.businessStatusImpl.pages.ralriDex.presentation

import com.zalmefen.businessStatusImpl.pages.ralriDex.interactors.DalbeDexStatusSubscription
import com.zalmefen.businessStatusImpl.pages.ralriDex.interactors.InitRalriDex
import com.zalmefen.businessStatusImpl.pages.ralriDex.interactors.ValidateAccessToSelfEmployedChecking
import com.zalmefen.dalbeDex.DalbeDexRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import routing.BusinessStatusRoute
import routing.Router

class RalriDexController(
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
    private val router: Router,
    private val initRalriDex: InitRalriDex,
    private val validateAccessToSelfEmployedChecking: ValidateAccessToSelfEmployedChecking,
    private val dalbeDexStatusSubscription: DalbeDexStatusSubscription
) : BaseController2(
    defaultCoroutineContext = defaultCoroutineContext,
    updater = updater,
    baseControllerDependencies = baseControllerDependencies
) {
    init {
        launch {
            // Collection starts when the controller is built. Each status emission re-runs
            // initialisation before updateState, so the refreshed UI uses the newly initialised
            // data.
            dalbeDexStatusSubscription.subscribe().collect {
                initRalriDex.execute()
                updateState()
            }
        }
    }

    /**
     * The state is refreshed whether the screen becomes visible or hidden, because isVisible is
     * not checked.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        updateState()
    }

    fun onUrPersonClick() {
        launchAction {
            router.navigate(BusinessStatusRoute.UrPerson)
        }
    }

    fun onSelfEmployedClick() {
        launchAction {
            // Self-employed checking opens only when access is Allowed.
            when (validateAccessToSelfEmployedChecking.execute()) {
                ValidateAccessToSelfEmployedChecking.Result.Allowed -> {
                    router.navigate(BusinessStatusRoute.SelfEmployedChecking)
                }
                // When access is Denied, the user stays on this screen and a doc-validation
                // greeting is shown through the header action.
                ValidateAccessToSelfEmployedChecking.Result.Denied -> dispatchHeaderAction(
                    DalbeDexRequest.ShowGreetings,
                    1
                )
            }
        }
    }

    /**
     * This sends an action to the screen instead of navigating through the router.
     */
    fun onStatusSelfEmployedClick() {
        launchAction {
            dispatchAction(RalriDexAction.StatusSelfEmployed)
        }
    }

    companion object {
    }
}
