package com.zalmefen.balanceImpl

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import balance.BalanceRepository
import com.zalmefen.balance.BalanceRequest
import com.zalmefen.balanceImpl.main.android.BalanceActivity
import com.zalmefen.balanceImpl.main.data.BalanceCacheRepository
import com.zalmefen.balanceImpl.main.data.BalanceGatewayImpl
import com.zalmefen.balanceImpl.main.interactors.InitBalance
import com.zalmefen.balanceImpl.main.interactors.LoadBalanceTransactions
import com.zalmefen.balanceImpl.main.interactors.UpdateBalance
import com.zalmefen.balanceImpl.main.types.TransactionFilterType
import com.zalmefen.balanceImpl.main.types.TransactionType
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.PaymentsEndpoints
import stubs.server.ServerStandIn

/**
 * The balance (BalanceRequest, through the intent factory the navigation installer registers) and
 * the money history it shows: the period's transactions of the chosen kind, from the server.
 */
@RunWith(RobolectricTestRunner::class)
class BalanceScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

    @Test
    fun theBalanceRequestOpensTheBalanceScreen() {
        val intent = AppComponent.get().rootIntentFactory
            .createIntent(application, BalanceRequest(BalanceRequest.BalanceRequestOrigin.PROFILE))

        assertEquals(BalanceActivity::class.java.name, intent?.component?.className)
    }

    @Test
    fun theHistoryHoldsThePeriodsTransactionsOfTheChosenKind() {
        val me = server.store.addAccount("balance.me@example.org", "secret", "Vera").also { server.store.signIn(it) }
        AppComponent.get().settingsStore.duration = me.id
        val now = ZonedDateTime.now()
        PaymentsEndpoints.state(server.store).transactions += listOf(
            PaymentsEndpoints.Transaction(me.id, now.minusDays(1), "Recharge", 500, PaymentsEndpoints.SIGN_INCOME, 500f, 0f),
            PaymentsEndpoints.Transaction(me.id, now.minusDays(2), "Response package", 200, PaymentsEndpoints.SIGN_OUTCOME, 200f, 0f),
            PaymentsEndpoints.Transaction(me.id, now.minusDays(40), "Old recharge", 300, PaymentsEndpoints.SIGN_INCOME, 300f, 0f)
        )
        val graph = AppComponent.get()
        val repository: BalanceRepository = BalanceCacheRepository(graph.repositoryDelegate)
        val load = LoadBalanceTransactions(BalanceGatewayImpl(graph.getTransactions()), graph.dataLocker, repository)

        // The repository is read under the data lock, as the screen's reducer reads it.
        suspend fun stored() = graph.dataLocker.let { it.lock(); try { repository.get()!! } finally { it.unlock() } }
        runBlocking {
            InitBalance(graph.dataLocker, repository).execute()
            assertEquals(LoadBalanceTransactions.Result.Success, load.execute())
            // The last 30 days: the old recharge stays out.
            assertEquals(listOf("Recharge", "Response package"), stored().transactions.map { it.paymentName })

            UpdateBalance(graph.dataLocker, repository).updateTransactionFilterType(TransactionFilterType.OUTCOME)
            load.execute()
            val outcome = stored().transactions.single()
            assertEquals(listOf("Response package", 200, TransactionType.MINUS), listOf(outcome.paymentName, outcome.amount, outcome.transactionType))
        }
    }
}
