/*
 * Tests the balance's about page in two ways. The first opens BalanceActivity for a signed-in user
 * and clicks the about menu item until a MellaRioFragment is found anywhere in the fragment tree,
 * then reads its list's texts. The second runs MellaRioReducer directly for a verified user and
 * checks its Success state. idle advances the main looper clock by 50 ms, so posted work that is
 * due within that time runs.
 */
package com.zalmefen.balanceImpl

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.balance.about.MellaRioReducer
import app.di2.AppComponent
import com.zalmefen.balance.BalanceRequest
import com.zalmefen.balance.MellaRioRequest
import com.zalmefen.balanceImpl.about.android.MellaRioFragment
import com.zalmefen.balanceImpl.main.android.BalanceActivity
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.start.StartSession
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * The balance's about page (MellaRioRequest): the balance's menu item opens it through the root
 * dialog factory, and it shows the paragraphs for the user's verification.
 */
@RunWith(RobolectricTestRunner::class)
class MellaRioScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Searches depth-first through the fragments and their child managers and returns the first
     * MellaRioFragment, or null.
     */
    private fun findSheet(manager: FragmentManager): MellaRioFragment? = manager.fragments.firstNotNullOfOrNull {
        it as? MellaRioFragment ?: findSheet(it.childFragmentManager)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theBalanceMenuOpensTheAboutPage() {
        // The same sign-in, session and loading steps that BalanceScreenTest runs before opening
        // the balance.
        val me = server.store.addAccount("about.balance@example.org", "secret", "Vera").also { server.store.signIn(it) }
        AppComponent.get().settingsStore.duration = me.id
        StartSession.load(me.id, "msid-${me.id}")
        runBlocking { AppComponent.get().ratingsCache.execute(false) }
        val intent = AppComponent.get().rootIntentFactory
            .createIntent(application, BalanceRequest(BalanceRequest.BalanceRequestOrigin.PROFILE))!!
        val activity = Robolectric.buildActivity(BalanceActivity::class.java, intent).setup().get()
        idle()

        var sheet: MellaRioFragment? = null
        // Clicks the menu item up to 50 times, each click followed by five 50 ms idles with 20 ms
        // sleeps, until the sheet appears.
        for (i in 0 until 50) {
            shadowOf(activity).clickMenuItem(com.zalmefen.R.id.payments_balance_about)
            repeat(5) { idle(); Thread.sleep(20) }
            sheet = findSheet(activity.supportFragmentManager)
            if (sheet != null) break
        }
        // If no sheet appeared, the double-bang throws here and the test fails.
        val list = sheet!!.requireView().findViewById<RecyclerView>(com.zalmefen.R.id.payments_mella_rio_list)
        val shown = (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
        // The user is not verified: the one default paragraph.
        assertEquals(listOf("What the balance is", "The balance holds the money you paid in for responses and services"), shown)
    }

    @Test
    fun aVerifiedUserGetsTheDetailedParagraphsWithTheSite() {
        val graph = AppComponent.get()
        // The request flag is true, which the test name takes as a verified user.
        val reducer = MellaRioReducer(graph.resourceManager, MellaRioRequest(true))
        // An empty UpdateReason2 object just triggers updateUi once.
        runBlocking { reducer.updateUi(object : UpdateReason2 {}) }
        idle()
        // The cast fails the test if the reducer reports any state other than Success.
        val paragraphs = (reducer.results.value!!.data as MellaRioReducer.MellaRioState.Success).paragraphs
        assertEquals(3, paragraphs.size)
        // The third paragraph's text must end with the server resolver's base URL.
        assertTrue(paragraphs[2].info, paragraphs[2].info.endsWith(graph.serverUrlResolver.baseUrl()))
    }
}
