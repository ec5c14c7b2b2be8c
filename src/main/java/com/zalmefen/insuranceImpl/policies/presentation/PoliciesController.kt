/*
 * Drives the policies screen. It loads policy data through InitPolicies, has the base controller
 * redraw the UI, and sends the user either to verification or to the insurance purchase flow. The
 * first view connection loads with a progress indicator, and later connections only redraw from
 * data already loaded. Each purchase first checks whether the current profile is verified; an
 * unverified user gets a PurchaseRequest.UserNotVerifiedRequest action instead of navigation.
 */
package com.zalmefen.insuranceImpl.policies.presentation

import com.zalmefen.insurance.InsurancePurchaseRequest
import com.zalmefen.insuranceImpl.policies.interactor.GetVerificationStatusForPolicies
import com.zalmefen.insuranceImpl.policies.interactor.InitPolicies
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.verificationSimplified.VerificationRequest
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.async

class PoliciesController(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val initPolicies: InitPolicies,
    private val verificationStatus: GetVerificationStatusForPolicies,
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {

    override fun onViewConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            launchTaskWithProgress { initPolicies.execute() }
        } else {
            updateUi()
        }
    }

    fun onBecomeExecutorClicked() {
        launchInScope { navigateTo(VerificationRequest()) }
    }

    fun onPurchaseClicked() {
        // Null category and subcategory start a purchase with nothing preselected.
        startPurchase(null, null)
    }

    fun onCategorySelected(categoryId: Int, subcategoryId: Int?) {
        startPurchase(categoryId, subcategoryId)
    }

    fun onRefreshClicked() {
        // Reloads without the progress indicator and redraws explicitly once loading finishes.
        launchInScope {
            initPolicies.execute()
            updateUi()
        }
    }

    fun onReloadClicked() {
        launchTaskWithProgress { initPolicies.execute() }
    }

    private fun startPurchase(categoryId: Int?, subCategoryId: Int?) {
        launchInScope {
            // The verification result is awaited before either branch runs.
            val isUserVerified = async { verificationStatus.isCurrentProfileVerified() }.await()

            if (!isUserVerified) {
                sendAction(PurchaseRequest.UserNotVerifiedRequest)
            } else {
                navigateTo(InsurancePurchaseRequest(categoryId, subCategoryId))
            }
        }
    }
}
