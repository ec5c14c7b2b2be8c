/*
 * Drives the citizenship confirmation page. On continue, it saves the selected citizenship, and
 * only a successful save leads on to UpdateValidationParams. That step's result picks the next
 * screen: the SDK flow, recharge, replenishment success, the pending check or the
 * country-not-available page. Save errors go to showError, while validation errors appear as an
 * info dialog with a mapped message. A navigation result with SET_NEW_COUNTRY_REQUEST_CODE reruns
 * only the validation step and skips the save. All work runs inside launchTask from
 * BaseController2.
 */
package com.zalmefen.dalbeDexImpl.pages.citizenship.page.main.presentation

import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.dalbeDexImpl.interactor.UpdateValidationParams
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.main.interactors.SaveSelectedCitizenshipMain
import com.zalmefen.dalbeDexImpl.presentation.DalbeDexNavigator
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.utils.exhaustive
import app.countries2.CountriesNavigation
import errors2.NetworkErrorMapper
import app.resources.ResourceProvider
import resourceKeys.StringKeys
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

internal class MainController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    private val resourcesManager: ResourceProvider,
    private val citizenshipCheckRouter: CountriesNavigation,
    private val dalbeDexRouter: DalbeDexNavigator,
    private val saveSelectedCitizenshipCheck: SaveSelectedCitizenshipMain,
    private val updateValidationParams: UpdateValidationParams
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {

    companion object {
        /**
         * Request code checked in onNavigationResult; a result carrying this code triggers
         * onCitizenshipSaved directly.
         */
        private const val SET_NEW_COUNTRY_REQUEST_CODE = 0
    }

    fun onContinueClick() {
        launchTask {
            when (val result = saveSelectedCitizenshipCheck.execute()) {
                is SaveSelectedCitizenshipMain.Result.Success -> onCitizenshipSaved()
                is SaveSelectedCitizenshipMain.Result.Error -> showError(result.networkError)
            }
        }
    }

    fun onBackClick() {
        citizenshipCheckRouter.openCountriesList()
    }

    /**
     * Starts its own launchTask, so it works both after a successful save and when called from
     * onNavigationResult with no save at all.
     */
    private fun onCitizenshipSaved() {
        launchTask {
            when (val result = updateValidationParams.execute()) {
                is UpdateValidationParams.Result.SuccessSdk ->
                    dalbeDexRouter.showSumsub(result.sumsubUrl, result.sumsubToken, result.sumsubFlowName)
                is UpdateValidationParams.Result.NoMoney ->
                    dalbeDexRouter.showRechargeAccount(result.deficitAmount)
                is UpdateValidationParams.Result.AcceptCharge ->
                    dalbeDexRouter.showSuccessBalanceReplenishment(result.amount)
                // The citizenship is saved: the server has all it needs, the check waits (the pending page, as the other pages go).
                is UpdateValidationParams.Result.SelectCitizenship ->
                    dalbeDexRouter.showPendingVerification()
                is UpdateValidationParams.Result.CitizenshipNotAllowed ->
                    citizenshipCheckRouter.openCountryNotAvailable()
                is UpdateValidationParams.Result.Error -> {
                    // The dialog text comes from mapping the network error through the resource
                    // provider, and the button label is a localized string.
                    val request = InfoDialogRequest(
                        message = NetworkErrorMapper.map(result.networkError, resourcesManager),
                        positiveButtonLabel = resourcesManager.getString(StringKeys.errorDialogButton)
                    )
                    showInfoDialog(request, 0)
                }
            }.exhaustive
        }
    }

    override fun notifyConnected(isFirstConnection: Boolean) {
        // Refreshes the UI on every connection, first or not; isFirstConnection is not read.
        updateUi()
    }

    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        when (requestCode) {
            // Any other request code, including null, does nothing.
            SET_NEW_COUNTRY_REQUEST_CODE -> onCitizenshipSaved()
        }
    }
}
