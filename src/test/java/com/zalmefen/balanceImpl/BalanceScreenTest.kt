package com.zalmefen.balanceImpl

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.viewbinding.main.CommentCellBinding
import balance.BalanceRepository
import com.zalmefen.balance.BalanceRequest
import com.zalmefen.balanceImpl.main.android.BalanceActivity
import com.zalmefen.balanceImpl.main.android.BalanceFragment
import com.zalmefen.balanceImpl.main.android.PeriodDateSelectionBottomDialog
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.PaymentsEndpoints
import stubs.server.ServerStandIn

/**
 * The balance (BalanceRequest, through the intent factory the navigation installer registers) and
 * the money history it shows: the period's transactions of the chosen kind, from the server; the
 * header's date opens the period dialog, which hands the chosen date back.
 */
@RunWith(RobolectricTestRunner::class)
class BalanceScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

    /**
     * Set by open() so that closeScreen can finish the activity; it stays null in the
     * interactor-only test.
     */
    private var screen: ActivityController<BalanceActivity>? = null

    @After
    fun closeScreen() {
        // Runs the remaining lifecycle steps only if the activity is not destroyed yet, then idles
        // so the teardown work runs.
        screen?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The balance as the profile opens it, once its list shows the recharge; the list. */
    private fun open(): Pair<BalanceActivity, RecyclerView> {
        val me = signInWithHistory()
        // The session and profile the program loads once the user is signed in.
        StartSession.load(me.id, "msid-${me.id}")
        // Awaited with runBlocking so that this loading has finished before the screen opens.
        runBlocking { AppComponent.get().ratingsCache.execute(false) }
        val intent = AppComponent.get().rootIntentFactory
            .createIntent(application, BalanceRequest(BalanceRequest.BalanceRequestOrigin.PROFILE))!!
        assertEquals(BalanceActivity::class.java.name, intent.component?.className)

        // The controller is saved before setup, so closeScreen can reach it even if setup throws.
        val activity = Robolectric.buildActivity(BalanceActivity::class.java, intent).also { screen = it }.setup().get()
        val list = activity.findViewById<RecyclerView>(com.zalmefen.R.id.payments_balance_list)
        // Polls up to 600 times at 100 ms, about 60 s, until "Recharge" shows; it returns even if
        // it never does.
        for (i in 0 until 600) { if ("Recharge" in texts(list)) break; Thread.sleep(100) }
        return activity to list
    }

    /**
     * Idles the main looper first, then flattens the texts of the rows currently attached to the
     * list.
     */
    private fun texts(list: RecyclerView): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        return (0 until list.childCount).flatMap { row -> texts(list.getChildAt(row)) }
    }

    @Test
    fun theBalanceRequestOpensTheScreenWithThePeriodsHistory() {
        val shown = texts(open().second)
        // The last 30 days' transactions; the old recharge stays out.
        assertTrue(shown.toString(), "Recharge" in shown && "Response package" in shown)
        assertFalse(shown.toString(), "Old recharge" in shown)
    }

    @Test
    fun theHeadersFromDateOpensThePeriodDialogWhichHandsTheDateBack() {
        val (activity, list) = open()
        // Binds the first row with CommentCellBinding and clicks the view it exposes as
        // avatarContainer.
        CommentCellBinding.bind(list.getChildAt(0)).avatarContainer.performClick()
        val fragment = activity.supportFragmentManager.fragments.single { it is BalanceFragment }
        // The period dialog is looked for among the balance fragment's child fragments, not the
        // activity's.
        fun dialogs() = fragment.childFragmentManager.fragments.filterIsInstance<PeriodDateSelectionBottomDialog>()
        for (i in 0 until 600) { shadowOf(Looper.getMainLooper()).idle(); if (dialogs().isNotEmpty()) break; Thread.sleep(100) }
        val dialog = dialogs().single()
        val view = dialog.requireView()
        assertEquals("Period from", view.findViewById<TextView>(com.zalmefen.R.id.payments_period_title).text.toString())
        // Confirming with the dialog's preset date closes the dialog and keeps the history,
        // including "Recharge".
        view.findViewById<View>(com.zalmefen.R.id.payments_period_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.childFragmentManager.fragments.none { it is PeriodDateSelectionBottomDialog })
        assertTrue("Recharge" in texts(list))
    }

    /**
     * Depth-first: text views give their text, view groups give their children's texts in order,
     * and other views give none.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun signInWithHistory() = server.store.addAccount("balance.me@example.org", "secret", "Vera").also { me ->
        server.store.signIn(me)
        // Sets settingsStore.duration to the account id, as the screen's setup needs.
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
        // A fresh cache repository over the graph's repository delegate, the same one the load
        // interactor writes to.
        val repository: BalanceRepository = BalanceCacheRepository(graph.repositoryDelegate)
        val load = LoadBalanceTransactions(BalanceGatewayImpl(graph.getTransactions()), graph.dataLocker, repository)

        // The repository is read under the data lock, as the screen's reducer reads it.
        suspend fun stored() = graph.dataLocker.let { it.lock(); try { repository.get()!! } finally { it.unlock() } }
        runBlocking {
            InitBalance(graph.dataLocker, repository).execute()
            assertEquals(LoadBalanceTransactions.Result.Success, load.execute())
            // After the filter switches to OUTCOME, reloading leaves only the 200 outgoing
            // "Response package" entry, typed MINUS.
            UpdateBalance(graph.dataLocker, repository).updateTransactionFilterType(TransactionFilterType.OUTCOME)
            load.execute()
            val outcome = stored().transactions.single()
            assertEquals(listOf("Response package", 200, TransactionType.MINUS), listOf(outcome.paymentName, outcome.amount, outcome.transactionType))
        }
    }
}
