/*
 * Turns the categories page's clicks into filter work. A category click goes to the filter's
 * request handler. Both the select-all and the clear buttons run the interactor that clears every
 * subcategory choice, then refresh the UI.
 */
package com.zalmefen.torteDor.pages.filter.pages.categories.categories.presentation

import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.torteDor.pages.filter.pages.categories.categories.interactors.SelectAllCategories
import com.zalmefen.torteDor.pages.filter.presentation.FilterAction
import com.zalmefen.torteDor.pages.filter.presentation.TaskFilterRequestHandler
import kotlin.coroutines.CoroutineContext

internal class CategoriesController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val requestHandler: TaskFilterRequestHandler,
    private val selectAllCategories: SelectAllCategories
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * Only forwards the category id as a SelectSubcategory action; nothing here changes the
     * filter.
     */
    fun onCategoryClick(categoryId: Long) {
        requestHandler.handleRequest(FilterAction.SelectSubcategory(categoryId))
    }

    fun onSelectAllCategoriesClick() {
        launchTaskAndUpdate { selectAllCategories() }
    }

    fun onClearCategoriesClick() {
        launchTaskAndUpdate { selectAllCategories() }
    }

    /**
     * Refreshes on every connection, first or repeated, so a reattached view gets the current
     * state.
     */
    override fun onViewConnected(isFirstConnection: Boolean) {
        updateUi()
    }
}
