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
    uiUpdater = updater,
    baseControllerDependencies = baseControllerDependencies
) {
    init {
        launch {
            // Collection starts when the controller is built. Each status emission re-runs
            // initialisation before updateUi, so the refreshed UI uses the newly initialised
            // data.
            dalbeDexStatusSubscription.execute().collect {
                initRalriDex.execute()
                updateUi()
            }
        }
    }

    /**
     * The state is refreshed on every connection of the view, first or not, because isVisible is
     * not checked.
     */
    override fun onViewConnected(isVisible: Boolean) {
        updateUi()
    }

    fun onUrPersonClick() {
        launchTaskWithProgress {
            router.navigate(BusinessStatusRoute.UrPerson)
        }
    }

    fun onSelfEmployedClick() {
        launchTaskWithProgress {
            // Self-employed checking opens only when access is granted (Success).
            when (validateAccessToSelfEmployedChecking.execute()) {
                ValidateAccessToSelfEmployedChecking.Result.Success -> {
                    router.navigate(BusinessStatusRoute.SelfEmployedChecking)
                }
                // When access fails, the user stays on this screen and the doc-validation
                // greetings screen is opened.
                ValidateAccessToSelfEmployedChecking.Result.Failure -> requestActivity(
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
        launchTaskWithProgress {
            sendAction(RalriDexEffect.OpenStoreLink)
        }
    }

    companion object {
    }
}
