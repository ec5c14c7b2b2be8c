/*
 * Checks the expanded offer sheet that the root dialog router builds for a SyleBexRequest. The
 * test seeds the shared ServerStandIn store with a signed-in creator, an executor, a task and one
 * offer. It saves a matching offers entity through TaskOffersRepository under the data lock. It
 * then shows the sheet inside a Host fragment of a Robolectric activity and polls the main looper
 * until the caption is filled. Finally it asserts the shown texts and clicks the footer until the
 * server's offer records the chat as opened. The activity controller is kept in a field so
 * tearDown can end it after each test.
 */
package com.zalmefen.taskCardImpl.pages.offers

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.navigation.results.DialogResult
import com.zalmefen.taskCardImpl.R
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository
import com.zalmefen.taskCardImpl.pages.offers.syleBex.navigation.SyleBexRequest
import com.zalmefen.taskCardImpl.pages.offers.forCreator.types.UnselectedOffersSortingOrder
import com.zalmefen.types.SbrState
import com.zalmefen.types.TaskState
import com.zalmefen.types.UserValidationStatus
import java.time.Duration
import kotlinx.coroutines.runBlocking
import navigation.hosts.DialogHost
import routing.DialogRouter
import offers.creator.OffersForCreatorEntity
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
import stubs.server.TaskEndpoints

/**
 * The expanded offer sheet (SyleBexRequest), as the root dialog router finds it through the
 * factory registered at start: it shows the offer the creator's offers list stored for the task and how it is paid,
 * and its write button tells the server stand-in that the creator opened the chat.
 */
@RunWith(RobolectricTestRunner::class)
class SyleBexSheetTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * JUnit builds a new instance for each test, so the application is pointed at the shared
     * server again before every test.
     */
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    /**
     * Stays null when a test fails before the activity starts, and tearDown's safe calls then do
     * nothing.
     */
    private var activity: ActivityController<FragmentActivity>? = null

    /**
     * Gives the sheet a parent fragment that is a DialogHost; any result it reports is dropped.
     */
    class Host : Fragment(), DialogHost {
        override fun onDialogResult(fromFragment: Fragment, result: DialogResult) {}
    }

    /**
     * Runs up to 250 rounds, each advancing the main looper by 50 ms of virtual time and then
     * sleeping 20 ms of real time so background work can finish. On timeout it returns without
     * failing, and the assertions after the call fail instead.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @After
    fun tearDown() {
        // Drives the activity through pause, stop and destroy in lifecycle order, then runs
        // whatever the destruction queued on the main looper.
        activity?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Builds the stored offers entity with a single unselected offer from the given executor.
     * Every price field is copied from offer.price, so a null price throws here. Each enum field
     * takes the first constant of its enum, and isSbr is false, which is the case the payment-type
     * assertion expects.
     */
    private fun storedOffers(taskId: Long, creatorId: Long, offer: TaskEndpoints.Offer, executorId: Long) =
        OffersForCreatorEntity(
            isBonusesFeatureEnabled = false, showInsufficientExecutorsWarning = false, showReceiptAttention = false,
            phoneWasOpenedOfferIdSet = mutableSetOf(), selectedOffer = null,
            unselectedOffers = listOf(
                OffersForCreatorEntity.Offer(
                    offerId = offer.id, description = offer.description,
                    user = OffersForCreatorEntity.User(
                        userId = executorId, firstName = "Pavel", lastName = "Orlov", userAvatarUrl = null, isOnline = true,
                        positiveReviewCount = 3, negativeReviewCount = 0, validationTitle = null, badges = emptyList(),
                        rating = 4.5F, totalReviews = 3, categoryPosition = null, categoryTitle = null, workExperience = null
                    ),
                    isSbr = false, totalPrice = offer.price!!, originPrice = offer.price!!, price = offer.price!!,
                    commission = null, version = 1, dateAdded = null, dateActual = null, phone = null, bonuses = 0,
                    priceWithoutBonuses = offer.price!!, insuranceDurationDays = null, insurancePolicyNumber = null,
                    analyticsInfo = OffersForCreatorEntity.AnalyticsInfo(offer.price!!, 0, UserValidationStatus.values().first(), taskId),
                    isCanRequestExecutorContact = false, isCanChooseAsExecutor = true, isContactsShowApproved = true,
                    isAgreeCalreRen = false, sbrState = SbrState.values().first(), dateViewedByCreator = null
                )
            ),
            unselectedOffersSortingOrder = UnselectedOffersSortingOrder.values().first(),
            canSelectOffer = true, offersEmpty = false,
            taskInfo = OffersForCreatorEntity.TaskInfo(taskId, false, false, "Repair", TaskState.values().first(), creatorId),
            scrollInfo = null, availableToInviteRecommendedExecutors = 0, recommendedExecutors = emptyList(),
            isPaymentSelectedLater = false, sbrState = null, isInProgress = false
        )

    @Test
    fun theSheetShowsTheStoredOfferAndItsWriteButtonOpensTheChat() {
        val store = server.store
        // The creator is signed in, so the sheet is opened as that account.
        val creator = store.addAccount("sylebex.creator@example.org", "secret", "Irina").also { store.signIn(it) }
        AppComponent.get().settingsStore.duration = creator.id
        val executor = store.addAccount("sylebex.executor@example.org", "secret", "Pavel")
        val task = store.addTask(creator.id, "Fix the tap")
        // The arguments are a fresh id, the task, the executor, the description, a price of 1800
        // and false. This same object is read later through its chatOpened flag.
        val offer = TaskEndpoints.Offer(store.nextId(), task.id, executor.id, "I can come today", 1800, false)
        // Adding the offer to the store's extras lets the server answer for it and record the chat
        // on it.
        TaskEndpoints.extrasOf(store).offers += offer
        // What the creator's offers list stores for the task, under the data lock as the pages write.
        val locker = AppComponent.get().dataLocker
        // The lock is taken inside runBlocking, and the finally block releases it even if save
        // throws.
        runBlocking {
            locker.lock()
            try {
                TaskOffersRepository(AppComponent.get().repositoryDelegate, task.id).save(storedOffers(task.id, creator.id, offer, executor.id))
            } finally {
                locker.unlock()
            }
        }

        // The price onboarding was closed a moment ago, so the sheet does not show it again.
        AppComponent.get().appSettings.lastUpdate = System.currentTimeMillis()
        // setup() drives the activity to resumed, and the controller is stored for tearDown.
        val started = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { activity = it }.get()
        val host = Host()
        // commitNow attaches the host at once, so its childFragmentManager can show the sheet
        // straight after.
        started.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        // The task local store is cast to DialogRouter to look up the dialog for the request. A
        // result that is not a DialogFragment throws a ClassCastException.
        val sheet = (AppComponent.get().taskLocalStore as DialogRouter).findDialog(
            SyleBexRequest(offer.id, executor.id, task.id, false, null, null, isOfferSelected = false)
        ) as DialogFragment
        // show() commits without waiting, so the sheet's view exists only after the looper has
        // run, which is why the caption is polled.
        sheet.show(host.childFragmentManager, "offer")
        // Yields null until the view and the caption both exist, which keeps waitFor polling.
        val name = { sheet.view?.findViewById<TextView>(R.id.captionText)?.text?.toString() }
        waitFor { !name().isNullOrEmpty() }

        // Expects the first name, a non-breaking space and the last name's initial followed by a
        // dot.
        assertEquals("Pavel\u00a0O.", name())
        assertTrue(sheet.requireView().findViewById<TextView>(R.id.statusText).text.contains("1"))
        assertEquals("I can come today", sheet.requireView().findViewById<TextView>(R.id.nameText).text.toString())
        // the offer without a safe deal says how it is paid (it read its resource name, "Payment type without sbr")
        assertEquals("Directly to the executor", sheet.requireView().findViewById<TextView>(R.id.dateText).text.toString())

        // The footer layout takes the click for the write button.
        sheet.requireView().findViewById<android.view.View>(R.id.footerLayout).performClick()
        waitFor { offer.chatOpened }
        assertTrue(offer.chatOpened)
        // Allowing state loss keeps the dismiss from throwing if the activity has already saved
        // its state.
        sheet.dismissAllowingStateLoss()
    }
}
