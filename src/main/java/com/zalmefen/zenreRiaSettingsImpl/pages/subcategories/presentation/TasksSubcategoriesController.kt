/*
 * Turns user actions on the subcategory selection screen into interactor calls and navigation.
 * Clear, single toggle and select-all each run their interactor through launchTaskAndUpdate, while
 * loading and uploading run through launchTaskWithProgress. The first view connection loads
 * subcategories for selectedCategoryId, and submit leaves the screen only when the upload
 * succeeds.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.presentation

import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.interactors.ClearSelectedSubcategories
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.interactors.InitializeTasksSubcategories
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.interactors.ToggleSelectAllSubcategories
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.interactors.ToggleSubcategory
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.interactors.UploadSelectedSubcategories
import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaNavigator
import com.zalmefen.utils.exhaustive
import kotlin.coroutines.CoroutineContext

class TasksSubcategoriesController(
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
    private val selectedCategoryId: Long,
    private val initializeTasksSubcategories: InitializeTasksSubcategories,
    private val toggleSubcategory: ToggleSubcategory,
    private val clearSelectedSubcategories: ClearSelectedSubcategories,
    private val uploadSelectedSubcategories: UploadSelectedSubcategories,
    private val teldeRaRouter: TeldeRaNavigator,
    private val toggleSelectAllSubcategories: ToggleSelectAllSubcategories
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    fun onBackClick() {
        teldeRaRouter.goBack()
    }

    fun onClearClick() {
        launchTaskAndUpdate {
            clearSelectedSubcategories()
        }
    }

    fun onSubcategoryClicked(id: Long) {
        // Passes the tapped row's id to ToggleSubcategory; the select-all row carries no id and
        // goes through onSelectAllSubcategoriesClick instead.
        launchTaskAndUpdate {
            toggleSubcategory(id)
        }
    }

    fun onSelectAllSubcategoriesClick() {
        launchTaskAndUpdate {
            toggleSelectAllSubcategories()
        }
    }

    fun onSubmitButtonClick() {
        launchTaskWithProgress {
            // Calling exhaustive makes this when an expression, so it must cover every
            // UploadResult type; Success navigates back, while Error passes networkError to
            // showError and stays here.
            when (val result = uploadSelectedSubcategories()) {
                is UploadSelectedSubcategories.UploadResult.Success -> teldeRaRouter.goBack()
                is UploadSelectedSubcategories.UploadResult.Error -> showError(result.networkError)
            }.exhaustive
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        // Initialization runs only on the first connection; later ones pass an empty block, so
        // only launchTaskAndUpdate's own behavior takes effect.
        if (isFirstConnection) {
            launchTaskWithProgress {
                initializeTasksSubcategories.invoke(selectedCategoryId)
            }
        } else {
            launchTaskAndUpdate {
            }
        }
    }
}
