/*
 * Handles user actions on the verification flow's subcategory page for the category given in
 * SubcategoryRequest. Selection changes run in background coroutines through UpdateVerification,
 * and select-all first reads the current state through GetVerification. Proceeding asks Router for
 * the next step.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.subcategory.presentation

import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.verificationSimplifiedImpl.main.interactors.GetVerification
import com.zalmefen.verificationSimplifiedImpl.main.interactors.UpdateVerification
import com.zalmefen.verificationImpl.main.interactors.VerificationAnalytics
import com.zalmefen.verificationSimplifiedImpl.pages.subcategory.navigation.SubcategoryRequest
import verificationNavigation.Router
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class SubcategoryController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val request: SubcategoryRequest,
    private val updateVerification: UpdateVerification,
    private val getVerification: GetVerification,
    private val verificationAnalytics: VerificationAnalytics,
    private val router: Router
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {
    override fun onViewConnected(isShown: Boolean) {
        // Analytics is tracked only when isShown is true, but the UI is updated in both cases.
        if (isShown) verificationAnalytics.trackSubcategoryStep()
        updateUi()
    }

    fun onSubcategoryClick(subcategoryId: Long) {
        launchInBackground {
            updateVerification.toggleSubcategorySelection(subcategoryId)
        }
    }

    fun onClearClicked() {
        launchInBackground {
            // Only selections inside this page's category are cleared.
            updateVerification.clearSelectedSubcategoriesInCategory(request.categoryId)
        }
    }

    fun onProceedClick() {
        // Runs in the controller's default context rather than in the background.
        launch {
            router.openNextStep()
        }
    }

    fun onSelectAllSubcategoriesClick() {
        launchInBackground {
            val verification = getVerification.execute()
            // first throws NoSuchElementException if request.categoryId is not among the
            // categories.
            val subcategoriesId = verification.categories
                .first { it.id == request.categoryId }
                .subcategories.map { subcategory -> subcategory.id }

            updateVerification.setSelectedSubcategories(
                selectedSubcategoriesIds = if (verification.selectedSubcategoriesIds.containsAll(subcategoriesId)) {
                    verification.selectedSubcategoriesIds.minus(subcategoriesId)
                } else {
                    verification.selectedSubcategoriesIds.plus(subcategoriesId)
                }
            )
        }
    }

}
