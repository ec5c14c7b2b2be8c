/*
 * Runs a web-based purchase screen. On the first connection it executes InitPurchase, and on
 * success it fetches a PurchaseEntity configuration and sends a LoadUrl action for its start URL.
 * After that, shouldOverrideUrl compares each URL against the configured URLs and sends the
 * matching title or dialog action. shouldOverrideUrl and loadUrl assume that setup has finished.
 */
package com.zalmefen.insuranceImpl.purchase.presentation

import com.zalmefen.insuranceImpl.purchase.interactor.GetPurchaseConfiguration
import com.zalmefen.insuranceImpl.purchase.interactor.InitPurchase
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.utils.exhaustive
import com.zalmefen.verificationSimplified.VerificationRequest
import purchase.PurchaseEntity
import kotlin.coroutines.CoroutineContext

class PurchaseController(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val initializer: InitPurchase,
    private val purchaseConfiguration: GetPurchaseConfiguration
) : BaseController2(
    defaultCoroutineContext = defaultCoroutineContext,
    uiUpdater = uiUpdater,
    baseControllerDependencies = baseControllerDependencies
) {
    /**
     * Null until InitPurchase succeeds on the first connection; shouldOverrideUrl and loadUrl
     * dereference it with !!, so calling either earlier throws a NullPointerException.
     */
    private var configuration: PurchaseEntity? = null

    fun onBecomeExecutorClick() {
        launchInScope {
            navigateTo(VerificationRequest())
            cancelActivity()
        }
    }

    fun onPageLoaded() {
        launchTaskWithProgress {
        }
    }

    /**
     * Substring checks are taken in order, so the first match wins; e.g. a URL containing both
     * acquireUrl and paySuccessUrl only shows the acquire title and returns false. Returns true
     * for the success, fail and verification URLs, false for the acquire URL and anything
     * unmatched.
     */
    fun shouldOverrideUrl(url: String): Boolean {
        return when {
            url.contains(configuration!!.acquireUrl) -> {
                sendAction(PurchaseAction.ShowAcquireTitle)
                false
            }

            url.contains(configuration!!.paySuccessUrl) -> {
                sendAction(PurchaseAction.ShowSuccessfullyInsuredDialog)
                true
            }

            url.contains(configuration!!.payFailUrl) -> {
                sendAction(PurchaseAction.ShowPaymentErrorDialog)
                true
            }

            url.contains(configuration!!.verificationUrl) -> {
                sendAction(PurchaseAction.ShowMustBeVerifiedDialog)
                true
            }

            else -> {
                false
            }
        }
    }

    fun loadUrl() {
        sendAction(PurchaseAction.LoadUrl(url = configuration!!.startUrl))
    }

    /**
     * Only the first connection initialises the purchase; later reconnects go to the base class
     * handling instead.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            launchInScope {
                when (val result = initializer.execute()) {
                    InitPurchase.PurchaseResult.Success -> {
                        configuration = purchaseConfiguration.execute().entity
                        sendAction(PurchaseAction.LoadUrl(url = configuration!!.startUrl))
                    }

                    is InitPurchase.PurchaseResult.Error -> {
                        // On error the configuration stays null, so no start URL is loaded.
                        showError(result.networkError)
                    }
                }.exhaustive
            }
        } else {
            super.notifyConnected(isFirstConnection)
        }
    }
}
