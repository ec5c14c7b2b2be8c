package com.zalmefen.tariffsImpl

import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.start.StartSession
import com.zalmefen.tariffs.TariffsRequest
import com.zalmefen.tariffsImpl.android.TariffsActivity
import com.zalmefen.tariffsImpl.android.TariffsFragment
import com.zalmefen.tariffsImpl.pages.limitedCart.android.LimitedCartFragment
import com.zalmefen.tariffsImpl.pages.myTariffs.android.MyTariffsFragment
import com.zalmefen.tariffsImpl.pages.tariffChoice.android.TariffChoiceFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ServerStandIn
import stubs.server.TariffsTrialEndpoints

/**
 * The tariffs as the program opens them (TariffsRequest through the root intent factory): the
 * start page is my tariffs when the account holds any, else the tariff choice, whose cards open the carts.
 */
@RunWith(RobolectricTestRunner::class)
class TariffsScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private var controller: ActivityController<TariffsActivity>? = null

    @After
    fun close() {
        controller?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(60)
        }
    }

    private fun signIn(email: String) = server.store.addAccount(email, "secret", "Ira").also {
        server.store.signIn(it)
        AppComponent.get().settingsStore.duration = it.id
        StartSession.load(it.id, "msid-${it.id}")
    }

    private fun open(): TariffsActivity {
        val request = TariffsRequest(fromType = TariffsRequest.FromType.PROFILE)
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(TariffsActivity::class.java.name, intent.component?.className)
        controller = Robolectric.buildActivity(TariffsActivity::class.java, intent).setup()
        return controller!!.get()
    }

    private fun page(activity: TariffsActivity): Fragment? {
        val tariffs = activity.supportFragmentManager.fragments.filterIsInstance<TariffsFragment>().single()
        return tariffs.childFragmentManager.findFragmentById(R.id.fragmentContainer)
    }

    @Test
    fun anAccountWithNoTariffsStartsOnTheTariffChoiceWhichOpensTheLimitedCart() {
        signIn("tariffs.none@example.org")
        val activity = open()
        waitFor { page(activity) != null }
        assertTrue("${page(activity)}", page(activity) is TariffChoiceFragment)

        // The limited packs' card opens the limited cart.
        page(activity)!!.requireView().findViewById<android.view.View>(R.id.titleView).performClick()
        waitFor { page(activity) is LimitedCartFragment }
        assertTrue("${page(activity)}", page(activity) is LimitedCartFragment)
    }

    @Test
    fun anAccountWithATariffStartsOnMyTariffsListingIt() {
        val me = signIn("tariffs.held@example.org")
        TariffsTrialEndpoints.state(server.store).tariffs += TariffsTrialEndpoints.Tariff(
            id = 701, accountId = me.id, categoryId = 3, categoryName = "Couriers", days = 30,
            startedAt = System.currentTimeMillis(), paidPrice = 900, offerCountLimit = 10
        )
        val activity = open()
        waitFor { page(activity) != null }
        assertTrue("${page(activity)}", page(activity) is MyTariffsFragment)
        val list = { page(activity)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView) }
        waitFor { (list().adapter?.itemCount ?: 0) > 0 }
        assertTrue((list().adapter?.itemCount ?: 0) > 0)
    }
}
