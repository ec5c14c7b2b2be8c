/*
 * Controller for the select-city screen. On the first view connection it runs initCityList as a
 * task followed by a UI update. On any later connection it only refreshes the UI.
 */
package com.zalmefen.tariffsImpl.pages.selectCity.presentation

import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.tariffsImpl.pages.selectCity.interactor.InitCityList
import kotlin.coroutines.CoroutineContext

internal class SelectCityController(
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
    private val initCityList: InitCityList
) : BaseController2(
    defaultCoroutineContext,
    updater,
    baseControllerDependencies
) {

    override fun onViewConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            launchTaskAndUpdate {
                initCityList()
            }
        } else {
            // A reconnect does not call initCityList again; it only asks for a UI update.
            updateUi()
        }
    }
}
