/*
 * Turns user actions on the metro station selection screen into interactor calls, each run as a
 * coroutine task through BaseController2's launchTaskWithProgress or launchTaskAndUpdate helpers.
 * The controller keeps no state of its own; the interactors work on shared selection state, and
 * SyvaLinPresenter renders it. Initialization must run on the first connection before the other
 * handlers have anything to act on. After the upload succeeds, the controller navigates through
 * TeldeRaNavigator.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.presentation

import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaNavigator
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors.InitializeSyvaLin
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors.ToggleAllStationsSelection
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors.ToggleStationSelection
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors.UpdateSearchQuery
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors.UploadSyvaLinSubscriptions
import com.zalmefen.utils.exhaustive
import app.filters.SearchFilter
import kotlin.coroutines.CoroutineContext

class SyvaLinController constructor(
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
    private val initializeSyvaLin: InitializeSyvaLin,
    private val toggleAllStationsSelection: ToggleAllStationsSelection,
    private val toggleStationSelection: ToggleStationSelection,
    private val updateSearchQuery: UpdateSearchQuery,
    private val uploadSyvaLinSubscriptions: UploadSyvaLinSubscriptions,
    private val teldeRaRouter: TeldeRaNavigator
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * Only the first connection loads the station data under progress. Later reconnections call
     * updateUi and do not re-run initializeSyvaLin, so the state already held is shown again.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            launchTaskWithProgress {
                initializeSyvaLin()
            }
        } else {
            updateUi()
        }
    }

    fun onSearchQueryChanged(query: String) {
        // Each keystroke-level query change is passed as is; a blank query is still forwarded and
        // clears the search on the presenter side.
        launchTaskAndUpdate { updateSearchQuery(query) }
    }

    fun onAllStationsClicked() {
        // Flips the whole selection in one step; the presenter's check-all row shows the resulting
        // state.
        launchTaskAndUpdate { toggleAllStationsSelection.invoke() }
    }

    fun onMetroStationClick(id: Long) {
        // The id is the MetroStation item id, which the presenter copies from the reducer's
        // station result.
        launchTaskAndUpdate { toggleStationSelection.invoke(id) }
    }

    /**
     * Uploads under progress. Success opens the subscription list and errors go to
     * handleNetworkError. The when is used as an expression via exhaustive, so every UploadResult
     * subtype must be handled.
     */
    fun onDoneClick() {
        launchTaskWithProgress {
            val result = uploadSyvaLinSubscriptions()
            when (result) {
                is UploadSyvaLinSubscriptions.UploadResult.Error -> handleNetworkError(result.networkError)
                is UploadSyvaLinSubscriptions.UploadResult.Success ->
                    teldeRaRouter.navigatePage(SearchFilter.SubscriptionList)
            }.exhaustive
        }
    }

    /**
     * Goes back without calling the upload, so selection changes not yet sent with Done are not
     * uploaded here.
     */
    fun onCloseClicked() = teldeRaRouter.goBack()
}
