/*
 * Handles redirect URLs reported by the page. A URL starting with the request's failUrl sends
 * Failure at once. A URL starting with successUrl starts ProcessPayment polling for the order and
 * turns its Result into a view action or an info dialog. Only the latest polling job is kept in
 * job. The two dialogs are told apart by request code, and closing either one sends GoBack.
 */
package com.zalmefen.trialImpl.pages.threeDs.presentation

import app.resource.constants.AutoModule
import app.resources.ResourceProvider
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.trialImpl.pages.threeDs.android.ThreeDsFragment
import com.zalmefen.trialImpl.pages.threeDs.interactors.ProcessPayment
import com.zalmefen.utils.exhaustive
import errors2.NetworkErrorMapper
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class ThreeDsController(
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
    private val processPayment: ProcessPayment,
    private val request: ThreeDsFragment.ThreeDsRequest,
    private val resourcesManager: ResourceProvider,
) : BaseController2(
    defaultCoroutineContext = defaultCoroutineContext,
    uiUpdater = updater,
    baseControllerDependencies = baseControllerDependencies,
) {

    /**
     * Holds the current polling job, so a repeated success redirect stops the earlier poll before
     * starting a new one.
     */
    private var job: Job? = null

    override fun notifyConnected(isFirstConnection: Boolean) {
    }

    fun onPageFinished() {
        updateUi()
    }

    /**
     * Any InfoDialogResult for either checkout dialog closes the page with GoBack, and other
     * request codes are ignored.
     */
    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        when {
            requestCode == TRIAL_CHECKOUT_ERROR_CODE && requestResult is InfoDialogResult -> {
                sendViewAction(ThreeDsResult.GoBack)
            }

            requestCode == TRIAL_CHECKOUT_IN_PROGRESSS_CODE && requestResult is InfoDialogResult -> {
                sendViewAction(ThreeDsResult.GoBack)
            }
        }
    }

    /**
     * Returns true when the URL belongs to this flow. The success branch returns true at once
     * while polling goes on in a coroutine. The fail prefix is checked first, so a URL matching
     * both prefixes counts as a failure.
     */
    fun onRedirectUrl(url: String): Boolean {
        return when {
            url.startsWith(request.failUrl) -> {
                sendViewAction(ThreeDsResult.Failure)
                true
            }

            url.startsWith(request.successUrl) -> {
                launchCoroutine {
                    // cancelAndJoin waits until the previous poll has fully stopped before the new
                    // one is launched.
                    job?.cancelAndJoin()
                    job = launch {
                        withProgress {
                            val result = processPayment.process(request.orderId)
                            // Drops the result if this job was cancelled in the meantime, so a
                            // superseded poll sends no action.
                            if (isActive) {
                                when (result) {
                                    is ProcessPayment.Result.Success -> {
                                        sendViewAction(ThreeDsResult.Success)
                                    }

                                    is ProcessPayment.Result.RecurrentFail -> {
                                        sendViewAction(ThreeDsResult.Failure)
                                    }

                                    is ProcessPayment.Result.InProcess -> {
                                        // An order still in progress after every poll shows a
                                        // dialog, and dismissing it sends GoBack through
                                        // onNavigationResult.
                                        showInProgressDialog(message = result.message)
                                    }

                                    is ProcessPayment.Result.Fail -> {
                                        sendViewAction(ThreeDsResult.Failure)
                                    }

                                    is ProcessPayment.Result.Error -> {
                                        // NetworkErrorMapper turns the network error into a
                                        // message for the dialog, and dismissing this dialog also
                                        // sends GoBack.
                                        showErrorDialog(
                                            message = NetworkErrorMapper.map(result.error, resourcesManager)
                                        )
                                    }
                                }.exhaustive
                            }
                        }
                    }
                }
                true
            }

            else -> false
        }
    }

    private fun showErrorDialog(message: String) {
        navigateTo(
            request = InfoDialogRequest(
                message = message,
                positiveButtonLabel = resourcesManager.getString(AutoModule.okButton)
            ),
            requestCode = TRIAL_CHECKOUT_ERROR_CODE
        )
    }

    private fun showInProgressDialog(message: String) {
        navigateTo(
            request = InfoDialogRequest(
                message = message,
                positiveButtonLabel = resourcesManager.getString(AutoModule.okButton)
            ),
            requestCode = TRIAL_CHECKOUT_IN_PROGRESSS_CODE
        )
    }

    companion object {

        /**
         * These request codes let onNavigationResult recognise the results of this controller's
         * two dialogs.
         */
        private const val TRIAL_CHECKOUT_ERROR_CODE = 43
        private const val TRIAL_CHECKOUT_IN_PROGRESSS_CODE = 42
    }
}
