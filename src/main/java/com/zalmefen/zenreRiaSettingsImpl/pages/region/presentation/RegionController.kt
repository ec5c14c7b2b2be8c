/*
 * Turns region-screen user actions into work on the region interactors and into navigation through
 * TeldeRaNavigator. Selection toggles and search text go to UpdateRegion inside
 * launchTaskAndUpdate, while Done runs UploadRegions inside launchTaskWithProgress and then either
 * opens the subscription list or shows the network error. The first view connection loads data
 * through InitRegion, and later connections only redraw.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.region.presentation

import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.zenreRiaSettingsImpl.pages.region.interactors.InitRegion
import com.zalmefen.zenreRiaSettingsImpl.pages.region.interactors.UpdateRegion
import com.zalmefen.zenreRiaSettingsImpl.pages.region.interactors.UploadRegions
import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaNavigator
import com.zalmefen.utils.exhaustive
import app.filters.SearchFilter
import kotlin.coroutines.CoroutineContext

class RegionController constructor(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val teldeRaRouter: TeldeRaNavigator,
    private val initRegion: InitRegion,
    private val updateRegion: UpdateRegion,
    private val uploadRegions: UploadRegions
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {

    fun onAllRegionsClick() {
        launchTaskAndUpdate { updateRegion.toggleAllRegionsSelection() }
    }

    fun onRegionClick(regionId: Long) {
        launchTaskAndUpdate { updateRegion.updateRegionSelection(regionId) }
    }

    fun onSearchQueryChanged(query: String) {
        launchTaskAndUpdate { updateRegion.updateQuery(query) }
    }

    fun onDoneClick() {
        launchTaskWithProgress {
            // Navigation happens only on Success; on Error the user stays on this screen and sees
            // result.networkError.
            when (val result = uploadRegions.execute()) {
                is UploadRegions.Result.Success -> teldeRaRouter.navigatePage(SearchFilter.SubscriptionList)
                is UploadRegions.Result.Error -> showError(result.networkError)
            }.exhaustive
        }
    }

    fun onBackClick() {
        teldeRaRouter.goBack()
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        // InitRegion runs only on the first connection, and any later reconnection just calls
        // updateUi to redraw whatever state already exists.
        if (isFirstConnection) launchTaskAndUpdate { initRegion.execute() } else updateUi()
    }
}
