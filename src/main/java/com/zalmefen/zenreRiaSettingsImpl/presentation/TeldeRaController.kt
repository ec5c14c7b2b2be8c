/*
 * Implements TeldeRaNavigator on top of BaseController2 by turning navigation requests into
 * NavigationTarget actions and sending them with sendAction. Page requests map a SearchFilter
 * inside a launched coroutine, while going back sends Back directly.
 */
package com.zalmefen.zenreRiaSettingsImpl.presentation

import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import app.filters.SearchFilter
import kotlin.coroutines.CoroutineContext

class TeldeRaController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater
) : BaseController2(
    defaultCoroutineContext,
    updater,
    baseControllerDependencies
), TeldeRaNavigator {

    /**
     * The connection callback is empty, so first and later connections are treated alike.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {}

    /**
     * Navigate to requested [page]
     */
    override suspend fun navigatePage(page: SearchFilter) {
        launchCoroutine {
            // The when is used as a value with no else branch, so it must cover every SearchFilter
            // subtype, and a new subtype will not compile until it is mapped here. Only
            // CategoryFilter carries data onward, its categoryId.
            val navigationTarget = when(page) {
                is SearchFilter.TasksCategories -> {
                    NavigationTarget.TaskCategories
                }
                is SearchFilter.CategoryFilter -> {
                    NavigationTarget.SelectedCategory(page.categoryId)
                }
                is SearchFilter.SyvaLin -> {
                    NavigationTarget.SyvaLin
                }
                is SearchFilter.SubscriptionList -> {
                    NavigationTarget.SubscriptionList
                }
                is SearchFilter.Region -> {
                    NavigationTarget.Region
                }
            }

            sendAction(navigationTarget)
        }
    }

    override fun goBack() {
        sendAction(NavigationTarget.Back)
    }
}
