/*
 * Drives a card-binding screen. The main button strips spaces from the card number, parses an
 * MM/YY expiry and records each invalid field as a flag on the shared LoadingFlags container,
 * stopping if any flag is set. Valid input goes to bindNewCard, and its result leads to one of
 * four outcomes: a purchase success is routed to the tariff router, a rebind refreshes tariff data
 * in parallel and then shows a dialog, a 3-DS step is sent to the view, or an error is shown.
 * on3DsSuccess runs the same purchase-or-rebind branch using getReason, and a navigation result
 * with request code 47 returns to tariff details.
 */
package com.zalmefen.tariffsImpl.pages.bindNewCard.presentation

import app.flags2.LoadingFlags
import app.registrar.alt.StringKeys
import app.resources.ResourceProvider
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.tariffsImpl.interactor.UpdateMyTariffList
import com.zalmefen.tariffsImpl.pages.bindNewCard.interactor.BindNewCard
import com.zalmefen.tariffsImpl.pages.bindNewCard.interactor.GetReason
import com.zalmefen.tariffsImpl.pages.bindNewCard.interactor.UpdateTariff
import com.zalmefen.tariffsImpl.presentation.PaymentAction
import com.zalmefen.tariffsImpl.presentation.TariffsAction
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler
import com.zalmefen.utils.exhaustive
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

internal class BindNewCardController(
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
    private val container: LoadingFlags,
    private val bindNewCard: BindNewCard,
    private val tariffRouter: TariffsActionHandler,
    private val resourcesManager: ResourceProvider,
    private val getReason: GetReason,
    private val updateTariff: UpdateTariff,
    private val updateMyTariffList: UpdateMyTariffList,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * Each flag is set true on failure and false on success, so every call overwrites the previous
     * attempt's state. The loading flag marks the card number, refreshing marks the expiry and
     * pending update marks the CVV.
     */
    private fun validateCardFields(
        cardNumber: String,
        month: Int?,
        year: Int?,
        cvv: String
    ) {
        // Only the length is checked, so 16, 18 or 19 characters pass and 17 does not.
        val isValidCardNumber = cardNumber.length == 16 || cardNumber.length == 18 || cardNumber.length == 19

        container.setLoading(cardNumber.isBlank() || !isValidCardNumber) // номер карты пустой или неверной длины
        container.setRefreshing(month == null || year == null) // срок действия карты не распознан
        container.setPendingUpdate(cvv.length != 3) // длина CVV не равна 3
    }

    /**
     * Returns the month and two-digit year, or a pair of nulls. For example, "07/25" gives (7,
     * 25), while "7/25", "13/25" and "07/2025" give (null, null).
     */
    private fun parseExpiryDate(date: String?): Pair<Int?, Int?> {
        if (date == null) return EMPTY_DATE_RESULT

        val parts = date.split("/")
        // Input such as "07/25/1" splits into three parts and is rejected.
        if (parts.size != 2) return EMPTY_DATE_RESULT

        val (monthStr, yearStr) = parts
        if (monthStr.length != 2 || yearStr.length != 2) return EMPTY_DATE_RESULT

        return try {
            val month = monthStr.toInt()
            val year = yearStr.toInt()
            // A two-character "-1" parses as a number, so these range checks are what reject a
            // negative month or year.
            if (month in 1..12 && year >= 0) month to year else EMPTY_DATE_RESULT
        } catch (e: NumberFormatException) {
            EMPTY_DATE_RESULT
        }
    }

    /**
     * The request code 47 ties this dialog to onNavigationResult, which returns to tariff details.
     * Despite the method name, it also shows the success message after a rebind.
     */
    private fun showErrorDialog(message: String) {
        showInfoDialog(
            InfoDialogRequest(
                message = message,
                positiveButtonLabel = resourcesManager.getString(StringKeys.infoDialogPositiveButton)
            ),
            47
        )
    }

    fun on3DsSuccess(message: String) {
        launchTask {
            when (getReason()) {
                GetReason.Reason.BUYING -> tariffRouter.handleAction(TariffsAction.BuyPackageSuccessAction(message))
                GetReason.Reason.REBIND -> {
                    // Both refreshes run concurrently, and the dialog waits for both to finish. If
                    // either one throws, awaitAll rethrows and no dialog is shown.
                    awaitAll(
                        async { updateTariff() },
                        async { updateMyTariffList() },
                    )
                    showErrorDialog(message)
                }
            }.exhaustive
        }
    }

    fun onMainButtonClick(cardNumber: String, expiryDate: String, cvv: String) {
        launchTask {
            val (validMonth, validYear) = parseExpiryDate(expiryDate)
            // Removing the spaces lets formatted input like "1234 5678 9012 3456" count as 16
            // characters.
            val number = cardNumber.filter { it != ' ' }
            validateCardFields(number, validMonth, validYear, cvv)
            // Stops before any network call when validation set a flag. A null month or year sets
            // the refreshing flag, so the !! operators below never see null.
            if (container.hasAnyActiveFlag) return@launchTask

            when (val result = bindNewCard(number, validMonth!!, validYear!!, cvv)) {
                is BindNewCard.BindResult.Success -> {
                    when (result.reason) {
                        BindNewCard.Reason.BUYING -> tariffRouter.handleAction(TariffsAction.BuyPackageSuccessAction(result.message))
                        BindNewCard.Reason.REBIND -> {
                            awaitAll(
                                async { updateTariff() },
                                async { updateMyTariffList() },
                            )
                            showErrorDialog(result.message)
                        }
                    }.exhaustive
                }
                is BindNewCard.BindResult.Need3DS -> {
                    sendViewAction(
                        PaymentAction.Need3DSRequest(
                            actionUrl = result.actionUrl,
                            params = result.params,
                            successUrl = result.successUrl,
                            failUrl = result.failUrl,
                            orderId = result.orderId
                        )
                    )
                }
                is BindNewCard.BindResult.Fail -> showErrorMessage(result.message)
                is BindNewCard.BindResult.FinalReject -> showErrorMessage(result.message)
                is BindNewCard.BindResult.Error -> handleNetworkError(result.networkError)
            }.exhaustive
        }
    }

    /**
     * Clears all three validation flags and redraws, so earlier errors stop showing.
     */
    fun resetForm() {
        container.setLoading(false)
        container.setRefreshing(false)
        container.setPendingUpdate(false)
        updateUi()
    }

    companion object {
        private val EMPTY_DATE_RESULT = Pair<Int?, Int?>(null, null)
    }

    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?
    ) {
        when (requestCode) {
            47 -> tariffRouter.handleAction(TariffsAction.BackToTariffDetailsAction)
        }
    }

    /**
     * Redraws on every connection, whether it is the first one or not.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        updateUi()
    }
}
