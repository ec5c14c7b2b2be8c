/*
 * Drives a web payment page. On first connection the init interactor runs, and its result becomes
 * a LoadUrl action with form-encoded parameters. Page progress restarts a timeout that finishes
 * with WEB_VIEW_TIMEOUT, and the two result URLs finish the screen with success or FAILURE. Exit
 * requests and init errors show an info dialog whose result finishes with FAILURE.
 */
package com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.presentation

import app.draneZa.StringResources
import app.prefs.AppSettings
import app.resources.ResourceProvider
import com.zalmefen.draneZa.RegisterDealActivityResult
import com.zalmefen.draneZa.RegisterDealWalletOneRequest
import com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.interactors.InitWalletOneDeal
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import java.io.Serializable
import java.net.URLEncoder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch

class RegisterDealWalletOneController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val resourcesManager: ResourceProvider,
    private val initWalletOneDeal: InitWalletOneDeal,
    private val userPreference: AppSettings,
    private val request: RegisterDealWalletOneRequest,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * One-second ticker bound to the controller's coroutine context, with no delay before the
     * first tick; every timeout job receives from this same channel.
     */
    private val ticker: ReceiveChannel<Unit> = ticker(delayMillis = 1000, initialDelayMillis = 0, context = coroutineContext)

    /**
     * Timeout job for the current page load; null until progress below 100 is first reported.
     */
    private var loadingJob: Job? = null

    /**
     * Matches exactly the two URLs handleUrl acts on, so a URL with extra query text returns
     * false.
     */
    fun isPaymentResultUrl(url: String): Boolean {
        return url == "youdo://escrow/paySuccess" ||
            url == "youdo://escrow/payfail"
    }

    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        // the info dialog is shown with request code 0
        if (requestCode == 0) {
            finishActivityWithSuccess(RegisterDealActivityResult.FAILURE)
        }
    }

    fun onExitRequested() {
        showInfoDialog()
    }

    fun onLoadingProgressChanged(newProgress: Int) {
        val isLoadingFinished = newProgress == 100
        sendAction(ViewAction.SetProgressVisibility(!isLoadingFinished))
        // Each progress report cancels the previous timer, so the timeout fires only if progress
        // stays below 100 for ten ticks with no newer report; reaching 100 leaves no timer
        // running.
        loadingJob?.cancel()
        if (!isLoadingFinished) {
            loadingJob = launch {
                repeat(10) {
                    ticker.receive()
                }
                this@RegisterDealWalletOneController.finishActivityWithSuccess(RegisterDealActivityResult.WEB_VIEW_TIMEOUT)
            }
        }
    }

    fun handleUrl(url: String) {
        // Any URL other than the two result URLs is ignored.
        when (url) {
            "youdo://escrow/paySuccess" -> finishActivityWithSuccess()
            "youdo://escrow/payfail" -> this.finishActivityWithSuccess(RegisterDealActivityResult.FAILURE)
        }
    }

    override fun notifyConnected(isFirstConnection: Boolean) {
        // Later reconnections neither rerun init nor reload the page.
        if (isFirstConnection) {
            this.launchCoroutine {
                sendAction(ViewAction.SetProgressVisibility(true))
                when (val result = initWalletOneDeal.execute()) {
                    is InitWalletOneDeal.InitWalletOneDealResult.Success -> {
                        userPreference.setSessionStart(request.taskId)
                        // Only values are URL-encoded as UTF-8, and keys are used as given; for
                        // example a="x y" and b="1&2" become "a=x+y&b=1%262" after the join.
                        val encodedParams = result.postParams.map {
                            "${it.key}=${
                                URLEncoder.encode(
                                    it.value,
                                    "UTF-8"
                                )
                            }"
                        }
                        sendAction(
                            ViewAction.LoadUrl(
                                result.url,
                                encodedParams.joinToString("&"),
                                result.isPost
                            )
                        )
                    }

                    is InitWalletOneDeal.InitWalletOneDealResult.Error -> {
                        // Dismissing this dialog finishes the screen with FAILURE through
                        // onNavigationResult.
                        showInfoDialog()
                    }
                }
                // Runs after either branch, hiding the progress shown before init.
                sendAction(ViewAction.SetProgressVisibility(false))
            }
        }
    }

    /**
     * Request code 0 is the value onNavigationResult checks before finishing.
     */
    private fun showInfoDialog() {
        showInfoDialog(
            InfoDialogRequest(
                message = resourcesManager.getString(StringResources.infoDialogMessage),
                positiveButtonLabel = resourcesManager.getString(StringResources.infoDialogButton)
            ),
            0
        )
    }

    companion object
}
