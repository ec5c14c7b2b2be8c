package com.zalmefen.balanceImpl

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import com.zalmefen.start.StartSession
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
    fun theBalanceRequestOpensTheScreenWithThePeriodsHistory() {
        val me = signInWithHistory()
        // The session and profile the program loads once the user is signed in.
        StartSession.load(me.id, "msid-${me.id}")
        runBlocking { AppComponent.get().ratingsCache.execute(false) }
        val intent = AppComponent.get().rootIntentFactory
            .createIntent(application, BalanceRequest(BalanceRequest.BalanceRequestOrigin.PROFILE))!!
        assertEquals(BalanceActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(BalanceActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(com.zalmefen.R.id.payments_balance_list)
        fun texts(): List<String> {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(0, 0); list.layout(0, 0, 1080, 5000)
            return (0 until list.childCount).flatMap { row -> texts(list.getChildAt(row)) }
        }
        var shown = texts()
        for (i in 0 until 50) { if ("Recharge" in shown) break; Thread.sleep(100); shown = texts() }

        // The last 30 days' transactions; the old recharge stays out.
        assertTrue(shown.toString(), "Recharge" in shown && "Response package" in shown)
        assertFalse(shown.toString(), "Old recharge" in shown)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun signInWithHistory() = server.store.addAccount("balance.me@example.org", "secret", "Vera").also { me ->
        server.store.signIn(me)
        AppComponent.get().settingsStore.duration = me.id
        val now = ZonedDateTime.now()
        PaymentsEndpoints.state(server.store).transactions += listOf(
            PaymentsEndpoints.Transaction(me.id, now.minusDays(1), "Recharge", 500, PaymentsEndpoints.SIGN_INCOME, 500f, 0f),
            PaymentsEndpoints.Transaction(me.id, now.minusDays(2), "Response package", 200, PaymentsEndpoints.SIGN_OUTCOME, 200f, 0f),
            PaymentsEndpoints.Transaction(me.id, now.minusDays(40), "Old recharge", 300, PaymentsEndpoints.SIGN_INCOME, 300f, 0f)
        )
    }

    @Test
    fun theHistoryHoldsTheTransactionsOfTheChosenKind() {
        signInWithHistory()
        val graph = AppComponent.get()
        val repository: BalanceRepository = BalanceCacheRepository(graph.repositoryDelegate)
        val load = LoadBalanceTransactions(BalanceGatewayImpl(graph.getTransactions()), graph.dataLocker, repository)

        // The repository is read under the data lock, as the screen's reducer reads it.
        suspend fun stored() = graph.dataLocker.let { it.lock(); try { repository.get()!! } finally { it.unlock() } }
        runBlocking {
            InitBalance(graph.dataLocker, repository).execute()
            assertEquals(LoadBalanceTransactions.Result.Success, load.execute())
            UpdateBalance(graph.dataLocker, repository).updateTransactionFilterType(TransactionFilterType.OUTCOME)
            load.execute()
            val outcome = stored().transactions.single()
            assertEquals(listOf("Response package", 200, TransactionType.MINUS), listOf(outcome.paymentName, outcome.amount, outcome.transactionType))
        }
    }
}
