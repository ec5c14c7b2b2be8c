/*
 * Controller for the task categories page: it sends back presses and category taps to the
 * TeldeRaNavigator and redraws the UI on connection.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.categories.presentation

import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaNavigator
import app.filters.SearchFilter
import kotlin.coroutines.CoroutineContext

class TasksCategoriesController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val teldeRaRouter: TeldeRaNavigator,
) : BaseController2(
    defaultCoroutineContext,
    updater,
    baseControllerDependencies
) {
    fun navigateBack() {
        teldeRaRouter.goBack()
    }

    fun onCategoryClicked(id: Long) {
        // Navigation to a CategoryFilter for the tapped id runs in a coroutine started by
        // launchCoroutine, while goBack is called directly.
        launchCoroutine {
            teldeRaRouter
                .navigatePage(SearchFilter.CategoryFilter(id))
        }
    }

    override fun notifyConnected(isFirstConnection: Boolean) {
        // Every connection, first or not, leads to updateUi, because isFirstConnection is ignored.
        updateUi()
    }
}
