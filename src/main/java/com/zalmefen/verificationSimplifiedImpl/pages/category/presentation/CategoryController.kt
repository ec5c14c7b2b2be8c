/*
 * Handles user actions on the category step of the simplified verification flow. Selecting a
 * category sends analytics and routes to that category's subcategories, clearing removes the
 * selected subcategories, and proceeding opens the next step. Step analytics are tracked only when
 * the view connects as visible.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.category.presentation

import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.verificationSimplifiedImpl.main.interactors.UpdateVerification
import com.zalmefen.verificationImpl.main.interactors.VerificationAnalytics
import verificationNavigation.Router
import kotlin.coroutines.CoroutineContext

class CategoryController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val updateVerification: UpdateVerification,
    private val router: Router,
    private val verificationAnalytics: VerificationAnalytics
) : BaseController2(
    defaultCoroutineContext,
    updater,
    baseControllerDependencies
) {

    fun onCategorySelected(categoryId: Long) {
        verificationAnalytics.startCategoryStep()
        router.openSubcategories(categoryId)
    }

    override fun onViewConnected(visible: Boolean) {
        if (visible) {
            verificationAnalytics.trackCategoryStep()
        }
        // This runs for hidden connects too, so the view is refreshed whether or not the visit was
        // tracked.
        updateUi()
    }

    fun onClearClicked() {
        // Unlike onProceedClick, this goes through launchTaskAndUpdate, because clearing changes
        // the data the screen shows while navigation does not.
        launchTaskAndUpdate {
            updateVerification.clearSelectedSubcategories()
        }
    }

    fun onProceedClick() {
        launchTask {
            router.openNextStep()
        }
    }

}
