/*
 * Drives a package-selection form. On the first connection it records that the form opened, then
 * initializes and loads the selection, and sends a load failure to network error handling. Later
 * connections only refresh the UI. Package-type and variant choices go through the update
 * interactor. The pay button uploads the selection, then finishes, shows an error or opens a
 * recharge screen. The recharge result returns through onNavigationResult, which processes the
 * payment by its order id. The two request codes match each returned result to the screen that
 * produced it.
 */
package com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.presentation

import com.zalmefen.analytics.PackDuration
import com.zalmefen.analytics.PackType
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.recharge.RechargeAccountRequest
import com.zalmefen.recharge.RechargeResult
import com.zalmefen.taskCardImpl.features.ixlaRia.navigation.IxlaRiaRequest
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors.InitZendaLixSelection
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors.LoadZendaLixSelection
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors.ProcessZendaLixSelection
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors.UpdateZendaLixSelection
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors.UploadZendaLixSelection
import com.zalmefen.types.PackageType
import com.zalmefen.utils.exhaustive
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import app.packageselection.PackageSelectionAnalytics
import app.features2.StringResources
import app.resources.ResourceProvider

/**
 * request is read only for its objectType, which becomes solutionUuid in the recharge request.
 */
class ZendaLixSelectionController(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val resourcesManager: ResourceProvider,
    private val initZendaLixSelection: InitZendaLixSelection,
    private val loadZendaLixSelection: LoadZendaLixSelection,
    private val updateZendaLixSelection: UpdateZendaLixSelection,
    private val uploadZendaLixSelection: UploadZendaLixSelection,
    private val processZendaLixSelection: ProcessZendaLixSelection,
    private val ixlaRiaAnalytics: PackageSelectionAnalytics,
    private val request: IxlaRiaRequest
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {

    /**
     * Only the first connection tracks the opening and runs init then load. Any later connection
     * calls updateUi alone, so data loaded earlier is reused instead of fetched again.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            ixlaRiaAnalytics.trackFormOpened()

            launchTaskWithProgress {
                // Init and load run one after the other inside the same task, so load starts only
                // after init has returned.
                initZendaLixSelection.execute()

                val executeResult = loadZendaLixSelection.execute()

                when (executeResult) {
                    is LoadZendaLixSelection.ExecuteResult.Error -> {
                        // A load error is handed to the shared network error handling. Success
                        // needs no action here.
                        handleNetworkError(executeResult.networkError)
                    }
                    is LoadZendaLixSelection.ExecuteResult.Success -> Unit
                }.exhaustive
            }
        } else {
            updateUi()
        }
    }

    /**
     * Results are matched by request code. A recharge code with a result of another type, or an
     * unknown code, falls through and is ignored. The dialog code cancels the activity whatever
     * the result is.
     */
    override fun onNavigationResult(key: Int?, result: NavigationResult?, payload: Serializable?) {
        when {
            key == NAV_RECHARGE_REQUEST_KEY &&
                    result is RechargeResult -> {
                processPayment(result.orderId)
            }

            key == NAV_DIALOG_REQUEST_KEY -> {
                cancelActivity()
            }
        }
    }

    fun onPackageTypeSelected(packageType: PackageType) {
        launchTaskAndUpdate {
            updateZendaLixSelection.updateSelectedPackageType(packageType)
        }
    }

    /**
     * variantId and offerId are both passed to the update interactor unchanged.
     */
    fun onVariantSelected(variantId: String, offerId: PackageType) {
        launchTaskAndUpdate {
            updateZendaLixSelection.updateSelectedVariant(variantId, offerId)
        }
    }

    /**
     * The upload has four outcomes. Only NeedRecharge and Success record the form as finished.
     * NeedBindCard and Error leave the form open.
     */
    fun onPayButtonClick() {
        launchTaskWithProgress {
            val executeResult = uploadZendaLixSelection.execute()

            when (executeResult) {
                is UploadZendaLixSelection.ExecuteResult.NeedRecharge -> {
                    ixlaRiaAnalytics.trackFormFinished()
                    // Maps the package type to the analytics pack type, so LIMITED becomes
                    // LIMIT_PACK and UNLIMITED becomes UNLIM_PACK. The same value fills both
                    // packType and PackDuration.
                    val limitType = when (executeResult.packageType) {
                        PackageType.LIMITED -> PackType.LIMIT_PACK
                        PackageType.UNLIMITED -> PackType.UNLIM_PACK
                    }
                    // daysCount is used both as the request's day count and as the duration in
                    // PackDuration. Request code 0 routes the recharge outcome back to
                    // processPayment.
                    navigateTo(
                        request = RechargeAccountRequest.ForPackage(
                            actionOrigin = RechargeAccountRequest.ActionOrigin.TARIFFS,
                            amount = executeResult.amount,
                            objectId = executeResult.objectId,
                            objectType = executeResult.objectType,
                            packageCost = executeResult.packageCost,
                            daysCount = executeResult.daysCount,
                            packType = limitType,
                            packDuration = PackDuration(
                                type = limitType,
                                duration = executeResult.daysCount
                            ),
                            isRecurrentPayment = false,
                            tariffsOrigin = RechargeAccountRequest.ForPackage.TariffsOrigin.POP_OVER,
                            taskId = null,
                            solutionUuid = request.objectType
                        ),
                        requestCode = NAV_RECHARGE_REQUEST_KEY
                    )
                }
                is UploadZendaLixSelection.ExecuteResult.NeedBindCard -> {
                    // A null message is shown as an empty string.
                    showErrorMessage(executeResult.message ?: "")
                }
                is UploadZendaLixSelection.ExecuteResult.Success -> {
                    ixlaRiaAnalytics.trackFormFinished()
                    finishActivityWithSuccess()
                }
                is UploadZendaLixSelection.ExecuteResult.Error -> {
                    handleNetworkError(executeResult.networkError)
                }
            }.exhaustive
        }
    }

    /**
     * Called only from onNavigationResult, with the orderId carried by the RechargeResult.
     */
    private fun processPayment(orderId: Long) {
        launchTaskWithProgress {
            val result = processZendaLixSelection.execute(orderId)
            when (result) {
                is ProcessZendaLixSelection.Result.Success -> {
                    finishActivityWithSuccess()
                }
                is ProcessZendaLixSelection.Result.RecurrentFail -> {
                    // RecurrentFail closes the activity with success, exactly like Success.
                    finishActivityWithSuccess()
                }
                is ProcessZendaLixSelection.Result.Fail -> {
                    // Fail keeps the activity open and shows its message.
                    showErrorMessage(result.message)
                }
                is ProcessZendaLixSelection.Result.Error -> {
                    handleNetworkError(result.networkError)
                }
                is ProcessZendaLixSelection.Result.InProcess -> {
                    // The info dialog is opened with the dialog request code, so closing it
                    // reaches onNavigationResult and cancels the activity.
                    showInfoDialog(
                        request = InfoDialogRequest(
                            message = result.message,
                            positiveButtonLabel = resourcesManager.getString(StringResources.okButtonText)
                        ),
                        requestCode = NAV_DIALOG_REQUEST_KEY
                    )
                }
            }.exhaustive
        }
    }

    companion object {
        /**
         * The two codes must differ, because onNavigationResult tells results apart only by these
         * values.
         */
        private const val NAV_RECHARGE_REQUEST_KEY = 0
        private const val NAV_DIALOG_REQUEST_KEY = 1
    }
}
