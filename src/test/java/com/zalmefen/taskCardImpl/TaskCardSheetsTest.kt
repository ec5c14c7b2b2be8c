/*
 * Opens the task card's bottom sheets with Robolectric inside a plain AppCompatActivity and checks
 * both what they show and what they hand back. show builds a fresh activity for each sheet, adds a
 * SheetHostFragment, and launches the request into the host's child fragment manager through
 * taskLocalStore's launchForChildFragment. It then waits until the sheet's view exists. Each
 * callback the sheet makes on the host lands in the host's results list as a value the tests
 * compare against. The pause test also reads the task back from the shared ServerStandIn's store,
 * and close destroys every activity built this way.
 */
package com.zalmefen.taskCardImpl

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.addOffer.AddOfferBottomSheetDialogRequest
import com.zalmefen.addOffer.AddOfferRequest
import com.zalmefen.designSystem.view.MultilineTextFieldView
import com.zalmefen.navigation.requests.DialogRequest
import com.zalmefen.navigation.results.DialogResult
import com.zalmefen.taskCardImpl.features.dranoFen.android.DranoFenFragment
import com.zalmefen.taskCardImpl.features.dranoFen.navigation.DranoFenRequest
import com.zalmefen.taskCardImpl.features.dranoFen.navigation.DranoFenResult
import com.zalmefen.taskCardImpl.features.garvoNor.android.GarvoNorBottomSheetDialogFragment
import com.zalmefen.taskCardImpl.features.garvoNor.android.GarvoNorHost
import com.zalmefen.taskCardImpl.features.garvoNor.navigation.GarvoNorBottomSheetRequest
import com.zalmefen.taskCardImpl.features.postPaymentBalanceDeficit.android.PostPaymentBalanceDeficitActivity
import java.time.Duration
import navigation.hosts.DialogHost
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
import stubs.server.ServerStandIn

/** The task card's main page as far as its sheets see it: it takes their results. */
class SheetHostFragment : Fragment(), DialogHost, GarvoNorHost {
    /**
     * Results in arrival order: the DialogResult itself for onDialogResult, and a fixed string for
     * each GarvoNorHost callback, with onOfferConfirmed's flag written into its string. A test can
     * therefore compare the whole list with one assertEquals.
     */
    val results = mutableListOf<Any>()
    override fun onDialogResult(fromFragment: Fragment, result: DialogResult) { results += result }
    override fun onAlternativeSelected() { results += "bid" }
    override fun onOfferConfirmed(applyDiscounts: Boolean) { results += "packs $applyDiscounts" }
    override fun onDismissRequested() { results += "replenished" }
}

/**
 * The task card's sheets, each opened from its request through the program's dialog navigation
 * (the root dialog router, with the task card's dialog factory registered at start).
 */
@RunWith(RobolectricTestRunner::class)
class TaskCardSheetsTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    /**
     * Each show appends its activity's controller, so last() is the activity of the most recent
     * sheet.
     */
    private val screens = mutableListOf<ActivityController<AppCompatActivity>>()

    @After
    fun close() {
        // pause, stop and destroy take every activity show built back down after each test.
        screens.forEach { it.pause().stop().destroy() }
    }

    /**
     * Each of 250 rounds runs the main looper 50 ms ahead and then sleeps 20 ms for real, about 5
     * s of sleep before the test fails.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
        error("timed out")
    }

    private inline fun <reified F : Fragment> show(request: DialogRequest): Pair<SheetHostFragment, F> {
        // A new activity per call, so two sheets in one test each get their own host and activity.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { screens += it }.setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val host = SheetHostFragment()
        // commitNow attaches the host before the next line, so its childFragmentManager can take
        // the sheet straight away.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // The call must return true or the test fails. The sheet goes into the host's child
        // fragment manager, which is where the wait below looks for it.
        assertTrue(AppComponent.get().taskLocalStore.launchForChildFragment(host.childFragmentManager, 1, request, null))
        // reified F lets the wait and the filter test the sheet's class. The wait also requires
        // its view, which the tests then read through requireView.
        waitFor { host.childFragmentManager.fragments.any { it is F && it.view != null } }
        return host to host.childFragmentManager.fragments.filterIsInstance<F>().single()
    }

    @Test
    fun pausingTheOffersChecksTheReasonAndPausesTheTask() {
        val customer = server.store.addAccount("pause.customer@example.org", "secret", "Olga").also { server.store.signIn(it) }
        val task = server.store.addTask(customer.id, "Paint the fence")
        val (host, sheet) = show<DranoFenFragment>(DranoFenRequest(task.id))
        val field = sheet.requireView().findViewById<MultilineTextFieldView>(R.id.multilineField)
        val pause = sheet.requireView().findViewById<View>(R.id.descriptionText)

        // Three characters are refused with the field's error text, and the store's task stays
        // unpaused.
        field.setText("abc")
        pause.performClick()
        waitFor { field.errorText != null }
        assertEquals("The reason is too short", field.errorText)
        assertFalse(task.offersPaused)

        // A longer reason goes through: the host gets exactly one OffersPaused, and the store's
        // task records both the flag and the text.
        field.setText("Found someone")
        pause.performClick()
        waitFor { host.results.isNotEmpty() }
        assertEquals(listOf<Any>(DranoFenResult.OffersPaused), host.results)
        assertTrue(task.offersPaused)
        assertEquals("Found someone", task.pauseReason)

        // Offers paused already: the server's refusal comes back to the host as an error.
        val (again, _) = show<DranoFenFragment>(DranoFenRequest(task.id))
        // A second host and activity. The sheet is found again through the new host, in place of
        // the discarded second value, and given a new reason.
        again.childFragmentManager.fragments.filterIsInstance<DranoFenFragment>().single().requireView().run {
            findViewById<MultilineTextFieldView>(R.id.multilineField).setText("Still found someone")
            findViewById<View>(R.id.descriptionText).performClick()
        }
        waitFor { again.results.isNotEmpty() }
        // single fails unless exactly one result came back.
        assertTrue(again.results.single() is DranoFenResult.Error)
    }

    @Test
    fun theOfferButtonsShowThePriceAndLeadToThePacksOrTheDeficit() {
        // Only the discount flag and the deficit vary between the two sheets. The price 150 and
        // discount 20 are what the assertions look for in the text.
        fun request(discount: Boolean, deficit: Long) = GarvoNorBottomSheetRequest(
            addOfferRequest = AddOfferBottomSheetDialogRequest(AddOfferRequest(taskId = 7, isPayForContacts = false)),
            bidPrice = null, priceForContact = 150, balanceDeficit = deficit, hasTariffOffer = true, taskId = 7,
            hasDiscountForPackage = discount, discountPercent = 20, userHasNoPaidUnlimitedPacks = true
        )
        // With the discount, the sheet shows the price and the 20 in its hint and shows the badge.
        // It keeps primaryButton disabled, so discountsButton is the way on.
        val (host, sheet) = show<GarvoNorBottomSheetDialogFragment>(request(discount = true, deficit = 0))
        val view = sheet.requireView()
        val price = view.findViewById<TextView>(R.id.priceText)
        waitFor { price.text.isNotEmpty() }
        assertTrue(price.text.toString(), price.text.contains("150"))
        assertTrue(view.findViewById<TextView>(R.id.hintText).text.contains("20"))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.badgeText).visibility)
        assertFalse(view.findViewById<View>(R.id.primaryButton).isEnabled)

        // Reaches the host as onOfferConfirmed(true), recorded as "packs true".
        view.findViewById<View>(R.id.discountsButton).performClick()
        waitFor { host.results.isNotEmpty() }
        assertEquals(listOf<Any>("packs true"), host.results)

        // Without a discount the contact is paid for; a short balance opens the deficit screen first.
        val (_, plain) = show<GarvoNorBottomSheetDialogFragment>(request(discount = false, deficit = 40))
        // With no discount and a deficit of 40, primaryButton is enabled, and tapping it makes the
        // sheet's activity start the deficit screen.
        val primary = plain.requireView().findViewById<View>(R.id.primaryButton)
        waitFor { plain.requireView().findViewById<TextView>(R.id.priceText).text.isNotEmpty() }
        assertTrue(primary.isEnabled)
        primary.performClick()
        // The activity built by the second show, the last in screens.
        val activity = screens.last().get()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(PostPaymentBalanceDeficitActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
