/*
 * Opens each of the task card's small screens with Robolectric from its navigation request and
 * checks what it shows and where its buttons lead: another activity started, a help page, or the
 * screen finishing with a result. open asserts which activity the request resolves to, builds it
 * through its start-up and records its controller, so close can tear every screen down after each
 * test. Views that fill in later are checked through waitFor, which pumps the main looper; clicks
 * that close a screen are followed at once by reading isFinishing. Only the offer-packs test seeds
 * the shared ServerStandIn's store, with an account, a category and subcategory, a task and a
 * balance, before its screen opens.
 */
package com.zalmefen.taskCardImpl

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.navigationMenuImpl.android.NavigationMenuActivity
import com.zalmefen.recharge.RechargeResult
import com.zalmefen.taskCard.LorvaRaRequest
import com.zalmefen.taskCardImpl.features.executorIsSelected.android.ExecutorIsSelectedActivity
import com.zalmefen.taskCardImpl.features.ixlaRia.android.IxlaRiaActivity
import com.zalmefen.taskCardImpl.features.ixlaRia.navigation.IxlaRiaRequest
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.android.ZendaLixSelectionFragment
import com.zalmefen.taskCardImpl.features.lorvaRa.android.LorvaRaActivity
import com.zalmefen.taskCardImpl.features.executorIsSelected.navigation.ExecutorIsSelectedRequest
import com.zalmefen.taskCardImpl.features.offerForVacancySuccess.android.OfferForVacancySuccessActivity
import com.zalmefen.taskCardImpl.features.offerForVacancySuccess.navigation.OfferForVacancySuccessRequest
import com.zalmefen.taskCardImpl.features.postPaymentBalanceDeficit.android.PostPaymentBalanceDeficitActivity
import com.zalmefen.taskCardImpl.features.postPaymentBalanceDeficit.android.PostPaymentBalanceDeficitFragment
import com.zalmefen.taskCardImpl.features.postPaymentBalanceDeficit.navigation.PostPaymentBalanceDeficitRequest
import com.zalmefen.taskCardImpl.features.safeWorkRecommendationsForExecutors.android.SafeWorkRecommendationsForExecutorsActivity
import com.zalmefen.taskCardImpl.features.safeWorkRecommendationsForExecutors.navigation.SafeWorkRecommendationsForExecutorsRequest
import com.zalmefen.webViewImpl.android.WebViewActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ServerStandIn
import stubs.server.Store
import stubs.server.TaskCardFeaturesEndpoints
import stubs.server.TaskEndpoints
import stubs.server.taskExtras
import stubs.server.TorteDorEndpoints

/**
 * The task card's small feature screens, each opened from the intent that the root intent factory
 * of the Application's graph builds for its request (taskCard.navigation's factory, registered at
 * start).
 */
@RunWith(RobolectricTestRunner::class)
class TaskCardFeatureScreensTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    init {
        // Runs after application is set, because property initialisers and init blocks run in
        // declaration order. The server is pointed at the app before any test opens a screen.
        ServerStandIn.shared().pointAppAt(application)
    }

    /**
     * Every controller open builds is kept here so close can destroy it. A test that opens two
     * screens, as the executor test does, leaves both in the list.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        // pause, stop and destroy in turn take each screen back down from resumed, so no activity
        // outlives its test.
        screens.forEach { it.pause().stop().destroy() }
    }

    private fun <A : Activity> open(request: NavigationRequest, type: Class<A>): A {
        // The !! fails the test when the factory has no intent for the request. The assertion then
        // checks the request resolves to the expected class before that class is built with the
        // intent.
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()
    }

    /**
     * Moves the main looper's clock 50 ms ahead and runs every task due by then.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Up to 250 rounds of idle plus a real 20 ms sleep, so about 5 s of sleep and 12.5 s of looper
     * time pass before failing. activity only names the screen in the error.
     */
    private fun <A : Activity> waitFor(activity: A, what: String, condition: () -> Boolean) {
        repeat(250) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        error("timed out waiting for $what in ${activity.javaClass.simpleName}")
    }

    @Test
    fun offerForVacancySuccessOpensTheTaskFeedOfTheMenu() {
        val activity = open(OfferForVacancySuccessRequest, OfferForVacancySuccessActivity::class.java)

        // There is no wait here: the started activity is already queued when performClick returns.
        // nextStartedActivity takes that intent off the shadow's queue.
        activity.findViewById<View>(com.zalmefen.R.id.toolbarTitle).performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(NavigationMenuActivity::class.java.name, next.component?.className)
    }

    @Test
    fun balanceDeficitShowsThePriceAndOpensTheHelpAndClosesOnceRecharged() {
        val activity = open(
            PostPaymentBalanceDeficitRequest(priceForContact = 150, balanceDeficit = 40, taskId = 7),
            PostPaymentBalanceDeficitActivity::class.java
        )
        val description = activity.findViewById<TextView>(com.zalmefen.R.id.toolbarTitleText)
        // The description is filled in after start-up, so the test waits for text, then checks it
        // names priceForContact, 150.
        waitFor(activity, "the description") { description.text.isNotEmpty() }
        assertTrue(description.text.toString(), description.text.contains("150"))

        activity.findViewById<View>(com.zalmefen.R.id.toolbarSubtitleText).performClick()
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity on the next
        // line can still take and check it.
        waitFor(activity, "the help page") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(WebViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // Another answer leaves the screen open; the recharge's result closes it with success.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<PostPaymentBalanceDeficitFragment>().single()
        // Delivered straight to the fragment's controller with the same RechargeResult each time;
        // only the first argument changes, 1 here and 0 below. idle lets any reaction run before
        // isFinishing is read.
        fragment.controller.onNavigationResult(1, RechargeResult(orderId = 5, purchaseType = null, objectId = null), null)
        idle()
        assertFalse(activity.isFinishing)
        fragment.controller.onNavigationResult(0, RechargeResult(orderId = 5, purchaseType = null, objectId = null), null)
        waitFor(activity, "the close") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun executorIsSelectedShowsTheSectionsOfTheDealAndCloses() {
        val plain = open(ExecutorIsSelectedRequest(isSbr = false, hasInsurance = false), ExecutorIsSelectedActivity::class.java)
        // True only for VISIBLE: a GONE or INVISIBLE view counts as hidden, and a null from
        // findViewById would throw here.
        val visible = { a: Activity, id: Int -> a.findViewById<View>(id).visibility == View.VISIBLE }
        // With isSbr and hasInsurance both false, the title, first label and subtitle are hidden,
        // and of these only the third label shows.
        assertFalse(visible(plain, R.id.titleText))
        assertFalse(visible(plain, R.id.firstLabel))
        assertFalse(visible(plain, R.id.subtitleText))
        assertTrue(visible(plain, R.id.thirdLabel))

        // A second activity of the same class, opened while the first is still alive. With both
        // flags true, the title and the second and fourth labels show.
        val safe = open(ExecutorIsSelectedRequest(isSbr = true, hasInsurance = true), ExecutorIsSelectedActivity::class.java)
        assertTrue(visible(safe, R.id.titleText))
        assertTrue(visible(safe, R.id.secondLabel))
        assertTrue(visible(safe, R.id.fourthLabel))
        // The close happens within the click: isFinishing is already true when performClick
        // returns.
        safe.findViewById<View>(R.id.bodyText).performClick()
        assertTrue(safe.isFinishing)
    }

    @Test
    fun safetyTipsCloseFromTheirButton() {
        val activity = open(SafeWorkRecommendationsForExecutorsRequest, SafeWorkRecommendationsForExecutorsActivity::class.java)
        // One idle lets posted start-up work run before the close button is tapped.
        idle()

        activity.findViewById<View>(com.zalmefen.R.id.closeButton).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun safeDealWarningNamesTheExecutorOpensTheHelpAndCloses() {
        val activity = open(
            LorvaRaRequest(offerId = 3, taskId = 7, executorName = "Ivan", sbrEnabled = true),
            LorvaRaActivity::class.java
        )
        // In this layout footerText holds the warning's title, checked to contain executorName
        // from the request.
        val title = activity.findViewById<TextView>(R.id.footerText)
        waitFor(activity, "the title") { title.text.isNotEmpty() }
        assertTrue(title.text.toString(), title.text.contains("Ivan"))

        // Here dateText is the view that opens the help page, and imageView, tapped below, closes
        // the screen.
        activity.findViewById<View>(R.id.dateText).performClick()
        waitFor(activity, "the help page") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(WebViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        activity.findViewById<View>(R.id.imageView).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun offerPacksShowTheTasksPacksAndBuyTheChosenOneFromTheBalance() {
        // The store is shared, but the account is new, so the single pack owned by it below can
        // only come from this test's purchase.
        val store = ServerStandIn.shared().store
        val me = store.addAccount("packs.me@example.org", "secret", "Vera").also { store.signIn(it) }
        // The category and subcategory are put in the store before the screen opens, and the
        // task's extras below link the task to both.
        val category = Store.Category(store.nextId(), "gardening", "Gardening", 500, 3000).also { store.categories += it }
        val subcategory = TorteDorEndpoints.Subcategory(store.nextId(), "lawn", "Mow the lawn", 500, 900)
        TorteDorEndpoints.addSubcategory(store, category.id, subcategory)
        val task = store.addTask(me.id, "Mow my lawn")
        store.taskExtras.of(task).apply { categoryId = category.id; subcategoryId = subcategory.id }
        // The balance the purchase is paid from: 1000, of which the last assertion expects 630
        // taken, leaving 370.
        TaskEndpoints.extrasOf(store).balances[me.id] = 1000

        val activity = open(IxlaRiaRequest(category.id, subcategory.id, task.id, false), IxlaRiaActivity::class.java)
        assertEquals("Offer packs", activity.findViewById<androidx.appcompat.widget.Toolbar>(com.zalmefen.R.id.toolbar).title)

        // The selection page is the screen's child; once the packs are loaded its content shows.
        waitFor(activity, "the packs") { activity.findViewById<View>(com.zalmefen.R.id.contentLayout)?.visibility == View.VISIBLE }
        // single on both levels: the activity must hold exactly one fragment, and that one exactly
        // one child page, or the test fails.
        val page = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        assertTrue(page is ZendaLixSelectionFragment)
        // containerFrame is expected to be hidden once the content shows.
        assertEquals(View.GONE, activity.findViewById<View>(com.zalmefen.R.id.containerFrame).visibility)
        // The unlimited packs' page (the subcategory's) and the limited packs' page (the category's).
        assertEquals(2, activity.findViewById<androidx.viewpager2.widget.ViewPager2>(com.zalmefen.R.id.pager).adapter?.itemCount)

        // Buy: the first unlimited pack (7 days, 90 a day) is preselected and paid from the balance.
        activity.findViewById<View>(com.zalmefen.R.id.titleText).performClick()
        // Finishing marks the end of the purchase. RESULT_OK, one paid pack for this account and
        // the reduced balance are then checked on the store.
        waitFor(activity, "the purchase") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val pack = TaskCardFeaturesEndpoints.packsOf(store).single { it.ownerId == me.id }
        assertTrue(pack.paid)
        // The balance drops by 630, from 1000 to 370.
        assertEquals(1000 - 630, TaskEndpoints.extrasOf(store).balances[me.id])
    }
}
