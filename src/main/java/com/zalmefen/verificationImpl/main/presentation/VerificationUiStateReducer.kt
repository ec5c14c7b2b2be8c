/*
 * Builds the verification toolbar state from the route held in VerificationRoutesHolder.
 * fetchUiData first reads the cached EditState while DataLocker is held, then wraps the result as
 * Empty, Success or Error. Each of these carries toolbar text from createScreenState. Only a Data
 * state hands its data to createScreenState, so the category and subcategory menu actions stay
 * hidden when the cache is empty or in error. For Data and Error, the toolbar is built after the
 * lock is released.
 */
package com.zalmefen.verificationImpl.main.presentation

import app.businessstatus.res.StringResources
import app.profile.edit.EditState
import app.resources.ResourceProvider
import app.verification.VerificationCacheRepository
import app.verification.VerificationRoutesHolder
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.compose.UiStateReducer
import com.zalmefen.utils.log
import com.zalmefen.verificationImpl.navigation.VerificationRoutes

class VerificationUiStateReducer(
    private val dataLocker: DataLocker,
    private val repository: VerificationCacheRepository,
    private val currentScreenHolder: VerificationRoutesHolder,
    private val resourcesManager: ResourceProvider
) : UiStateReducer<ToolbarState>() {

    override suspend fun fetchUiData(): ToolbarState {
        // The cached state is read while the data lock is held; the lock is released on every path.
        log(dataLocker, "DataLocker, before lock", "DataStore")
        val editState = try {
            dataLocker.lock()
            log(dataLocker, "DataLocker, before block", "DataStore")
            // On a null cache, the Empty state, including its createScreenState call, is evaluated
            // before finally runs. In that case the toolbar strings are built while the lock is
            // still held.
            val result = repository.get()
                ?: return ToolbarState.Empty(toolbarInfo = createScreenState(data = null))
            log(dataLocker, "DataLocker, after block", "DataStore")
            result
        } finally {
            log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // The when has no else branch, so the Data and Error subtypes are the only cases it
        // covers.
        return when (editState) {
            is EditState.Data -> ToolbarState.Success(toolbarInfo = createScreenState(data = editState))
            is EditState.Error -> ToolbarState.Error(toolbarInfo = createScreenState(data = null), networkError = editState.networkError)
        }
    }

    private fun createScreenState(data: EditState.Data?): ToolbarState.ToolbarInfo {
        // totalSteps is the second format argument of every step subtitle. The routes pass step
        // numbers 1 to 5, and Category and Subcategory share step 4.
        val totalSteps = 5
        return when (currentScreenHolder.routes) {
            // With no route set, the title and subtitle are empty strings and there is no menu
            // action.
            null -> {
                ToolbarState.ToolbarInfo(
                    title = "",
                    subtitle = "",
                    menuActionButtonText = null
                )
            }
            // Onboarding gets a title but no step subtitle, since it is not counted among the
            // numbered steps.
            VerificationRoutes.Onboarding -> {
                ToolbarState.ToolbarInfo(
                    title = resourcesManager.getString(StringResources.onboardingTitle),
                    subtitle = "",
                    menuActionButtonText = null
                )
            }
            VerificationRoutes.PersonalInfo -> {
                ToolbarState.ToolbarInfo(
                    title = resourcesManager.getString(StringResources.personalInfoTitle),
                    subtitle = resourcesManager.getString(StringResources.personalInfoStep, 1, totalSteps),
                    menuActionButtonText = null
                )
            }
            VerificationRoutes.Contacts -> {
                ToolbarState.ToolbarInfo(
                    title = resourcesManager.getString(StringResources.contactsTitle),
                    subtitle = resourcesManager.getString(StringResources.contactsStep, 2, totalSteps),
                    menuActionButtonText = null
                )
            }
            VerificationRoutes.Photo -> {
                ToolbarState.ToolbarInfo(
                    title = resourcesManager.getString(StringResources.photoTitle),
                    subtitle = resourcesManager.getString(StringResources.photoStep, 3, totalSteps),
                    menuActionButtonText = null
                )
            }
            VerificationRoutes.Category -> {
                // Null data counts as empty here, so the menu shows only when at least one
                // subcategory id is selected, in any category.
                val enabledMenu = !data?.selectedSubcategoriesIds.isNullOrEmpty()
                ToolbarState.ToolbarInfo(
                    title = resourcesManager.getString(StringResources.categoryTitle),
                    subtitle = resourcesManager.getString(StringResources.categoryStep, 4, totalSteps),
                    menuActionButtonText = if (enabledMenu) { resourcesManager.getString(StringResources.categoryMenuAction) } else { null }
                )
            }
            VerificationRoutes.Subcategory -> {
                // Ids of the subcategories of the selected category. The result is null when data
                // is null, nothing is selected, the id matches no category, or that category has
                // no subcategory list.
                val subcategories = data?.selectedCategory
                    ?.let { categoryId -> data.categories?.find { category -> category.id == categoryId } }
                    ?.subcategories
                    ?.map { subcategory -> subcategory.id }
                // For example, if the selected category has subcategories [10, 11], selected ids
                // [3, 11] find 11 and show the menu, while [3] finds nothing and hides it. A null
                // id list never matches.
                val enabledMenu = data?.selectedSubcategoriesIds?.find { id -> subcategories?.contains(id) == true } != null
                ToolbarState.ToolbarInfo(
                    title = resourcesManager.getString(StringResources.subcategoryTitle),
                    subtitle = resourcesManager.getString(StringResources.subcategoryStep, 4, totalSteps),
                    menuActionButtonText = if (enabledMenu) { resourcesManager.getString(StringResources.categoryMenuAction) } else { null }
                )
            }
            // The final step always shows its menu action, whatever the cached data holds.
            VerificationRoutes.IxtaRo -> {
                ToolbarState.ToolbarInfo(
                    title = resourcesManager.getString(StringResources.ixtaRoTitle),
                    subtitle = resourcesManager.getString(StringResources.ixtaRoStep, 5, totalSteps),
                    menuActionButtonText = resourcesManager.getString(StringResources.ixtaRoMenuAction)
                )
            }
        }
    }
}
