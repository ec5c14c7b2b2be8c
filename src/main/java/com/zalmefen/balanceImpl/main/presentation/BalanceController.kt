/*
 * Runs a balance screen: it loads the balance when the view first connects, then handles
 * subscription updates, date and filter choices, and recharge results. Each of these writes state
 * through UpdateBalance, reloads transactions through LoadBalanceTransactions and shows the
 * network error if the reload fails. A Mutex created locked holds back the subscription collector
 * until onViewConnected has run initBalance and unlocked it. Click handlers read the current state
 * through GetBalanceInfo, then either navigate or send a dialog action. Recharge navigation uses
 * request code 0, which onNavigationResult matches to refresh the balance from the current
 * profile.
 */
package com.zalmefen.balanceImpl.main.presentation

import com.zalmefen.balance.MellaRioRequest
import com.zalmefen.balanceImpl.main.interactors.GetBalanceInfo
import com.zalmefen.balanceImpl.main.interactors.GetUserSubscription
import com.zalmefen.balanceImpl.main.interactors.InitBalance
import com.zalmefen.balanceImpl.main.interactors.LoadBalanceTransactions
import com.zalmefen.balanceImpl.main.interactors.UpdateBalance
import com.zalmefen.balanceImpl.main.types.TransactionFilterType
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.recharge.RechargeAccountRequest
import com.zalmefen.recharge.RechargeResult
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.threeten.bp.ZonedDateTime
import profile.GetCurrentProfile
import res.Drawables
import res.Strings
import app.resources.ResourceProvider

class BalanceController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val resourcesManager: ResourceProvider,
    private val balanceAnalytics: BalanceScreenTracker,
    private val initBalance: InitBalance,
    private val getUserSubscription: GetUserSubscription,
    private val updateBalance: UpdateBalance,
    private val loadBalanceTransactions: LoadBalanceTransactions,
    private val getBalanceInfo: GetBalanceInfo,
    private val currentProfile: GetCurrentProfile
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    // Starts locked; released once the initial balance has been loaded, so subscription updates wait for it.
    private val mutex = Mutex(true)

    init {
        // The collector lives as long as the controller's scope. Each emission suspends on the
        // mutex, so a profile emitted before the first view connection is applied only after
        // initBalance finishes.
        launch {
            getUserSubscription.execute().collect {
                mutex.withLock {
                    launchTaskAndUpdate {
                        // The emitted value goes straight into the balance state before the
                        // reload, so the reload sees the new profile.
                        updateBalance.updateFromCurrentProfile(it)
                        val result = loadBalanceTransactions.execute()
                        if (result is LoadBalanceTransactions.Result.Error) {
                            // A failed load is shown to the user instead of thrown, so collection
                            // goes on for later emissions.
                            showError(result.networkError)
                        }
                    }
                }
            }
        }
    }

    fun onMellaRioClick() {
        launchTask {
            // If GetBalanceInfo does not succeed, nothing happens and no navigation takes place.
            val result = getBalanceInfo.execute()
            if (result is GetBalanceInfo.Result.Success) {
                if (result.isUserVerified) {
                    // The request carries only the verification flag read from the balance info.
                    navigateTo(MellaRioRequest(true))
                } else {
                    navigateTo(MellaRioRequest(false))
                }
            }
        }
    }

    fun onFromDateClick() {
        launchTask {
            val result = getBalanceInfo.execute()
            if (result is GetBalanceInfo.Result.Success) {
                // Sends the bound being edited first and the opposite bound second. onToDateClick
                // uses the reverse order.
                sendAction(BalanceDialogAction.ShowFromDateSelectionDialog(result.fromDate, result.toDate))
            }
        }
    }

    fun onFromSelected(time: ZonedDateTime) {
        launchTaskAndUpdate {
            // The new date is stored before the reload, because the reload reads the date range
            // from the balance state.
            updateBalance.updateFromDate(time)
            // Only the network load is wrapped in progress; the local state update comes before
            // it.
            val result = withProgress { loadBalanceTransactions.execute() }
            if (result is LoadBalanceTransactions.Result.Error) {
                showError(result.networkError)
            }
        }
    }

    fun onRechargeClick() {
        // Request code 0 must stay equal to the check in onNavigationResult, or the balance is not
        // refreshed after a recharge.
        navigateTo(RechargeAccountRequest.Recharge(RechargeAccountRequest.ActionOrigin.BALANCE), 0)
    }

    fun onToDateClick() {
        launchTask {
            val result = getBalanceInfo.execute()
            if (result is GetBalanceInfo.Result.Success) {
                sendAction(BalanceDialogAction.ShowToDateSelectionDialog(result.toDate, result.fromDate))
            }
        }
    }

    fun onToSelected(time: ZonedDateTime) {
        launchTaskAndUpdate {
            updateBalance.updateToDate(time)
            val result = withProgress { loadBalanceTransactions.execute() }
            if (result is LoadBalanceTransactions.Result.Error) {
                showError(result.networkError)
            }
        }
    }

    fun onTransactionFilterTypeSelected(position: Int) {
        launchTaskAndUpdate {
            // The positions match the item ids built in onTransactionsTypeClick: 0 is ALL, 1 is
            // INCOME, 2 is OUTCOME. Any other position throws, so the reload is never reached.
            when (position) {
                0 -> updateBalance.updateTransactionFilterType(TransactionFilterType.ALL)
                1 -> updateBalance.updateTransactionFilterType(TransactionFilterType.INCOME)
                2 -> updateBalance.updateTransactionFilterType(TransactionFilterType.OUTCOME)
                else -> throw IllegalStateException()
            }

            val result = withProgress { loadBalanceTransactions.execute() }
            if (result is LoadBalanceTransactions.Result.Error) {
                showError(result.networkError)
            }
        }
    }

    fun onTransactionsTypeClick() {
        launchTask {
            val result = getBalanceInfo.execute()
            if (result is GetBalanceInfo.Result.Success) {
                // Exactly one item is marked selected, the one equal to the stored filter. For
                // example, INCOME marks only id 1.
                val items: List<BalanceDialogAction.ShowTransactionFilterTypeDialog.Item> = listOf(
                        BalanceDialogAction.ShowTransactionFilterTypeDialog.Item(0,
                                resourcesManager.getString(Strings.transactionFilterAll),
                                result.transactionFilterType == TransactionFilterType.ALL, Drawables.transactionFilterAll),
                        BalanceDialogAction.ShowTransactionFilterTypeDialog.Item(1,
                                resourcesManager.getString(Strings.transactionFilterIncome),
                                result.transactionFilterType == TransactionFilterType.INCOME, Drawables.transactionFilterIncome),
                        BalanceDialogAction.ShowTransactionFilterTypeDialog.Item(2,
                                resourcesManager.getString(Strings.transactionFilterOutcome),
                                result.transactionFilterType == TransactionFilterType.OUTCOME, Drawables.transactionFilterOutcome)
                )

                sendAction(BalanceDialogAction.ShowTransactionFilterTypeDialog(items))
            }
        }
    }

    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        // Any other request code or result type is ignored.
        if (requestCode == 0 && requestResult is RechargeResult) {
            launchTaskAndUpdate {
                val result = currentProfile.execute(false)
                // If the profile cannot be fetched, the task returns without updating the balance
                // or reloading.
                if (result !is GetCurrentProfile.ProfileResult.CurrentProfileSuccess) {
                    return@launchTaskAndUpdate
                }
                updateBalance.updateFromCurrentProfile(result.profile)
                val loadResult = loadBalanceTransactions.execute()
                if (loadResult is LoadBalanceTransactions.Result.Error) {
                    showError(loadResult.networkError)
                }
            }
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        launchTaskAndUpdate {
            // Analytics, initialisation and unlocking run only on the first connection. Later
            // connections only trigger the base update.
            if (isFirstConnection) {
                balanceAnalytics.track()
                initBalance.execute()
                // Unlocking the Mutex a second time would throw, and the first-connection guard
                // prevents that. If initBalance throws, the mutex stays locked and subscription
                // updates are never applied.
                mutex.unlock()
            }
        }
    }

    companion object
}
