/*
 * Turns the subcategory screen's user actions into interactor calls. Each action is a single
 * interactor call wrapped in launchTaskAndUpdate from BaseController2. When the view connects, the
 * controller refreshes the UI.
 */
package com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.presentation

import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.interactors.ClearAllSubcategories
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.interactors.SelectAllSubcategories
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.interactors.ToggleSubcategory
import kotlin.coroutines.CoroutineContext

class SubcategoriesController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val toggleSubcategory: ToggleSubcategory,
    private val selectAllSubcategories: SelectAllSubcategories,
    private val clearAllSubcategories: ClearAllSubcategories
) : BaseController2(
    defaultCoroutineContext,
    updater,
    baseControllerDependencies
) {

    fun onClearButtonClick() {

        launchTaskAndUpdate {
            clearAllSubcategories.invoke()
        }

    }

    fun onSelectAllCategories() {

        launchTaskAndUpdate {
            selectAllSubcategories.invoke()
        }

    }

    /**
     * Only the id is passed on, because ToggleSubcategory already holds the category it edits.
     */
    fun onSubcategoryClick(subcategoryId: Long) {

        launchTaskAndUpdate {
            toggleSubcategory.toggle(subcategoryId)
        }

    }

    override fun onViewConnected(isFirstConnection: Boolean) {

        // isFirstConnection is not checked, so the UI is refreshed on every connection, including
        // reconnections.
        updateUi()

    }

}
