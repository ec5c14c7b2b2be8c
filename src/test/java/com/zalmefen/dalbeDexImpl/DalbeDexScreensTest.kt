package com.zalmefen.dalbeDexImpl

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.dalbeDex.DalbeDexRequest
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryNotAvailable.CountryNotAllowedFragment
import com.zalmefen.dalbeDexImpl.pages.finalReject.android.DalbeDexFinalRejectFragment
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.navigationMenuImpl.android.NavigationMenuActivity
import com.zalmefen.start.StartSession
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.recharge.RechargeAccountRequest
import com.zalmefen.supportChat.SupportChatRequest
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import ru.fendatia.cbr.core.CBRMobileSDK
import ru.fendatia.cbr.core.data.model.CBRSDKState
import ru.fendatia.cbr.internal.presentation.CBRSdkActivity
import ru.fendatia.cbr.internal.presentation.dialogs.bottomsheet.TermsAndConditionsBottomSheet
import ru.fendatia.cbr.internal.presentation.screen.rkl.RecheckFragment
import stubs.server.DalbeDexRalvoNiaEndpoints
import stubs.server.ProfileEndpoints
import stubs.server.ServerStandIn
import stubs.server.Store
import stubs.server.TaskEndpoints
import validationparams.ValidationParams
import validationparams.ValidationParamsEntity
import validationparamsimpl.ValidationParamsRepositoryImpl

/**
 * The documents check, opened as the documents push opens it (its request through the root intent
 * factory): the greetings page greets the signed-in user by the name the server's profile holds; the
 * reject page shows the push's reason, and its retry for a user with no citizenship set leads to the
 * pending page (the server asks for the citizenship first). The success page leads to the task feed, the final
 * reject page to the support chat. The greetings' continue asks to accept the check's charge; accepted with a short
 * balance, the recharge of what it lacks opens; else it is paid from the balance and the CBR SDK starts; its documents sent (Pending), the citizenship page opens, whose country
 * list sets the citizenship the server saves, and the check ends on the pending page. The balance replenishment page and the ShowSumSub push go on by the
 * charge's choice the app stores (once for all users: each test stores its own and restores what was there);
 * a citizenship the check refuses shows the not-allowed page. The SDK's launch opens its screens: the documents step's
 * intro, whose continue sends the documents (the SDK's Pending) and leads to the citizenship page; back on it closes the
 * SDK and, from the greetings page, the flow. The SDK's recheck and terms sheet, which nothing in the program opens, are
 * shown in the SDK's host as their own code builds them. A verified user's My profile opens the check ("Verify documents"),
 * whose documents are sent before the server asks for the citizenship.
 */
@RunWith(RobolectricTestRunner::class)
class DalbeDexScreensTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

    /**
     * Bounded by rounds rather than wall time: up to 3000 rounds of 20 ms clock plus 20 ms sleep.
     * The main looper is idled before each check, so even a condition that already holds costs one
     * idle.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        // Reached only after every round has failed; error throws an IllegalStateException naming
        // what was awaited.
        error("timed out waiting for $what")
    }

    /**
     * Every activity built by the tests, destroyed in the order it was opened.
     */
    private val opened = mutableListOf<ActivityController<out Activity>>()
    /**
     * Set only by storeTheCharge, so tests that store nothing have nothing to restore.
     */
    private var restore: (suspend () -> Unit)? = null

    @After
    fun tearDown() {
        // Activities are destroyed before the stored params are restored, so no open screen reads
        // them midway.
        opened.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        // runBlocking is needed because restore is a suspend function.
        restore?.let { runBlocking { it() } }
    }

    /** Stores the check's params with the charge's choice through the app's own storage; restored in [tearDown]. */
    private fun storeTheCharge(accepted: Boolean) {
        // Uses the app's own repository delegate, so saved params land where the check's flow
        // reads them.
        val params = ValidationParamsRepositoryImpl(AppComponent.get().repositoryDelegate())
        val locker = AppComponent.get().dataLocker()
        // Unlocks in finally, so a failing read or write still releases the data locker for the
        // app.
        suspend fun <T> locked(block: suspend () -> T): T = try { locker.lock(); block() } finally { locker.unlock() }
        // The current params are read before anything is overwritten, so they can be put back.
        val before = runBlocking { locked { params.get() } }
        // Restores the earlier params, or clears them if there were none, so this test's stored
        // choice does not reach later tests.
        restore = { locked { if (before != null) params.save(before) else params.clear() } }
        // Saves params whose last argument is the charge's choice taken by this test.
        runBlocking { locked { params.save(ValidationParams(ValidationParamsEntity("", "", ""), true, accepted)) } }
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(request: DalbeDexRequest): Activity {
        // The !! fails the test if the factory maps the request to no intent.
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        // The activity is matched by class name and loaded by name in the next step.
        assertEquals("com.zalmefen.dalbeDexImpl.android.DalbeDexActivity", intent.component?.className)
        // Builds the class named by the intent, passing the same intent to it.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().also(opened::add).get()
    }

    @Test
    fun theGreetingsPageGreetsTheUserByTheProfilesName() {
        val me = server.store.addAccount("dalbedex.greetings@example.org", "secret", "Gretchen").also { server.store.signIn(it) }
        // Sets settingsStore.duration to this account's id, as every flow test does.
        AppComponent.get().settingsStore.duration = me.id

        val activity = start(DalbeDexRequest.ShowGreetings)
        // Reads the view again on each poll; it is null until the page is inflated.
        fun name() = activity.findViewById<TextView>(R.id.statusText)?.text?.toString()
        waitFor("the greetings page with the user's name") { name() == "Gretchen" }
    }

    @Test
    fun theRejectPagesRetryWithNoCitizenshipLeadsToThePendingPage() {
        val me = server.store.addAccount("dalbedex.reject@example.org", "secret", "Rita").also { server.store.signIn(it) }
        AppComponent.get().settingsStore.duration = me.id
        DalbeDexRalvoNiaEndpoints.documentsSent(server.store) += me.id // the rejected documents were sent

        val activity = start(DalbeDexRequest.ShowReject("The photo is blurred"))
        // The caption view's presence marks the reject page as shown.
        waitFor("the reject page") { activity.findViewById<TextView>(R.id.captionText) != null }
        assertEquals("The photo is blurred", activity.findViewById<TextView>(R.id.captionText).text.toString())

        activity.findViewById<TextView>(R.id.titleText).performClick()
        // The secondText view's presence is taken as the pending page.
        waitFor("the pending page") { activity.findViewById<TextView>(R.id.secondText) != null }
    }

    private fun signIn(email: String, name: String): Store.Account =
        server.store.addAccount(email, "secret", name).also { server.store.signIn(it); AppComponent.get().settingsStore.duration = it.id }

    /**
     * Asks the factory which class a request maps to, so tests compare against its routing instead
     * of a fixed class name; returns null when no intent is made.
     */
    private fun startedFor(request: NavigationRequest): String? =
        AppComponent.get().rootIntentFactory.createIntent(application, request)?.component?.className

    /**
     * Consumes the next recorded start, so each call returns a different intent or null.
     */
    private fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    @Test
    fun theSuccessPageLeadsToTheTaskFeed() {
        signIn("dalbedex.success@example.org", "Sasha")
        val activity = start(DalbeDexRequest.ShowSuccess)
        waitFor("the success page") { activity.findViewById<TextView>(R.id.actionButton) != null }

        activity.findViewById<TextView>(R.id.actionButton).performClick()
        val feed = startedFor(NavigationMenuRequest(true, true, NavigationAction.ShowTellaNex()))
        var started: Intent? = null
        // started ?: keeps the first intent found, so later polls do not consume further starts.
        waitFor("the task feed") { started = started ?: nextStarted(activity); started != null }
        assertEquals(feed, started!!.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theFinalRejectPageShowsTheReasonAndLeadsToSupport() {
        signIn("dalbedex.final@example.org", "Fedor")
        val activity = start(DalbeDexRequest.ShowFinalReject("The documents are forged"))
        waitFor("the final reject page") { activity.findViewById<TextView>(R.id.subtitleText) != null }
        assertEquals("The documents are forged", activity.findViewById<TextView>(R.id.subtitleText).text.toString())

        activity.findViewById<TextView>(R.id.titleText).performClick()
        var started: Intent? = null
        waitFor("the support chat") { started = started ?: nextStarted(activity); started != null }
        // The final reject page's button must start whatever the factory maps the support chat to.
        assertEquals(startedFor(SupportChatRequest), started!!.component?.className)
    }

    /** Opens the greetings page (unless given), continues and accepts the check's charge the flow asks for. */
    private fun acceptTheCharge(name: String, activity: Activity = start(DalbeDexRequest.ShowGreetings)): Activity {
        waitFor("the greetings page") { activity.findViewById<TextView>(R.id.statusText)?.text?.toString() == name }
        activity.findViewById<TextView>(R.id.titleText).performClick()
        // Only a showing AlertDialog whose message mentions 299 counts as the charge question;
        // other dialogs are ignored.
        fun charge() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf {
            it.isShowing && it.findViewById<TextView>(R.id.message_view)?.text?.contains("299") == true
        }
        waitFor("the charge's question") { charge() != null }
        // The positive button accepts the charge.
        charge()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return activity
    }

    @Test
    fun theAcceptedChargeWithAShortBalanceOpensTheRechargeOfWhatItLacks() {
        val me = signIn("dalbedex.recharge@example.org", "Roma")
        ProfileEndpoints.state(server.store).profile(me.id).citizenshipId = 1
        // A balance of 100, below the 299 the charge asks for.
        TaskEndpoints.extrasOf(server.store).balances[me.id] = 100

        val activity = acceptTheCharge("Roma")
        var started: Intent? = null
        waitFor("the recharge") { started = started ?: nextStarted(activity); started != null }
        // The recharge request travels in the intent extra ActivityRequestExtra; the cast fails if
        // it is another request type.
        val recharge = started!!.getSerializableExtra("ActivityRequestExtra") as RechargeAccountRequest.Recharge
        // What the balance lacks: 299 minus 100 gives 199.
        assertEquals(199, recharge.minAmount)
        assertEquals(RechargeAccountRequest.SuccessRedirectType.DOCUMENTS, recharge.action)
        assertTrue(activity.isFinishing)
    }

    /**
     * A verified user's My profile (the menu's profile tab) says "Verify documents"; its tap opens the check, whose
     * charge, paid from the balance, starts the SDK before any citizenship is asked; the documents sent, the server
     * registers them and the citizenship page opens.
     */
    @Test
    @Suppress("UNCHECKED_CAST")
    fun aVerifiedUsersProfileOpensTheCheckWhoseDocumentsComeBeforeTheCitizenship() {
        val me = signIn("dalbedex.profile@example.org", "Polina").also { it.verifiedPhone = "+79001112255" }
        // Loads the start session for this account, as the menu's start expects.
        StartSession.load(me.id, "msid-${me.id}")
        // Exactly the charge's price, so it can be paid from the balance.
        TaskEndpoints.extrasOf(server.store).balances[me.id] = 299
        val menu = Robolectric.buildActivity(NavigationMenuActivity::class.java, NavigationMenuActivity.createIntent(application,
            NavigationMenuRequest(clearBackStack = true, navigationAction = NavigationAction.ShowProfile))).setup().also(opened::add).get()
        fun row() = menu.findViewById<TextView>(R.id.textViewT0)
        // The row must be shown and read Verify documents, not merely exist.
        waitFor("the profile's Verify documents") { row()?.isShown == true && row().text.toString() == "Verify documents" }

        row().performClick()
        var check: Intent? = null
        waitFor("the check") { check = check ?: nextStarted(menu); check != null }
        val activity = Robolectric.buildActivity(Class.forName(check!!.component!!.className) as Class<Activity>, check)
            .setup().also(opened::add).get()
        acceptTheCharge("Polina", activity)
        // The SDK counts as started once its current activity is this check activity.
        waitFor("the SDK") { CBRMobileSDK.current?.activity === activity }
        // Moving the SDK to Pending stands for the documents being sent.
        CBRMobileSDK.current!!.moveTo(CBRSDKState.Pending)
        waitFor("the citizenship page") { activity.findViewById<TextView>(R.id.disclosureView) != null }
        waitFor("the documents registered") { me.id in DalbeDexRalvoNiaEndpoints.documentsSent(server.store) }
    }

    /** On the citizenship page, picks [name] in its country list and continues. */
    private fun chooseCitizenship(activity: Activity, name: String) {
        waitFor("the citizenship page") { activity.findViewById<TextView>(R.id.disclosureView) != null }
        activity.findViewById<TextView>(R.id.disclosureView).performClick()
        fun list() = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits until the country list has loaded at least one item before searching.
        waitFor("the country list") { (list()?.adapter?.itemCount ?: 0) > 0 }
        activity.findViewById<EditText>(R.id.searchField).setText(name)
        val list = list()
        // The name must match exactly one country; tests add the account id to country names so
        // searches in the shared store find only theirs.
        waitFor("the country found") { list.adapter?.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The field showing the chosen name confirms the pick before continuing.
        waitFor("the chosen country") { activity.findViewById<TextView>(R.id.disclosureView)?.text?.toString() == name }
        activity.findViewById<TextView>(R.id.titleText).performClick()
    }

    @Test
    fun theAcceptedChargeStartsTheSdkThenTheCitizenshipPageSetsTheCitizenshipAndEndsOnThePendingPage() {
        val me = signIn("dalbedex.citizenship@example.org", "Zoya")
        // Country names end with the account id, so they stay unique across tests that share the
        // store.
        val (home, country) = listOf("Arcadia", "Zembla").map { Store.Country(server.store.nextId(), "$it ${me.id}") }
        server.store.countries += listOf(home, country)
        ProfileEndpoints.state(server.store).profile(me.id).citizenshipId = home.id
        TaskEndpoints.extrasOf(server.store).balances[me.id] = 299

        val activity = acceptTheCharge("Zoya")
        waitFor("the SDK") { CBRMobileSDK.current?.activity === activity }
        val sdk = CBRMobileSDK.current!!
        // The charge is paid from the balance: 299 minus 299 leaves 0.
        assertEquals(0, TaskEndpoints.extrasOf(server.store).balances[me.id])
        sdk.moveTo(CBRSDKState.Pending)

        chooseCitizenship(activity, country.name)
        waitFor("the citizenship saved and the pending page") { activity.findViewById<TextView>(R.id.secondText) != null }
        // After the pending page, no SDK instance is current.
        assertEquals(null, CBRMobileSDK.current)
        assertEquals(country.id, ProfileEndpoints.state(server.store).profile(me.id).citizenshipId)
        // The balance is still 0, so the citizenship step charged nothing more.
        assertEquals(0, TaskEndpoints.extrasOf(server.store).balances[me.id])
    }

    /**
     * Flattens the fragments recursively, each parent before its children.
     */
    private fun shown(fragments: FragmentManager): List<Fragment> =
        fragments.fragments.flatMap { listOf(it) + shown(it.childFragmentManager) }

    @Test
    fun theSumSubPushAcceptsTheChargeAndARefusedCitizenshipShowsTheNotAllowedPage() {
        val me = signIn("dalbedex.sumsub@example.org", "Sofia")
        val (home, refused) = listOf("Arcadia", "Utopia").map { Store.Country(server.store.nextId(), "$it ${me.id}") }
        server.store.countries += listOf(home, refused)
        DalbeDexRalvoNiaEndpoints.refusedCitizenships(server.store) += refused.id
        ProfileEndpoints.state(server.store).profile(me.id).citizenshipId = home.id
        TaskEndpoints.extrasOf(server.store).balances[me.id] = 299
        // The stored choice is false, yet the push still pays from the balance and starts the SDK,
        // as asserted below.
        storeTheCharge(accepted = false)

        val activity = start(DalbeDexRequest.ShowSumSub)
        waitFor("the SDK") { CBRMobileSDK.current?.activity === activity }
        assertEquals(0, TaskEndpoints.extrasOf(server.store).balances[me.id])
        CBRMobileSDK.current!!.moveTo(CBRSDKState.Pending)
        chooseCitizenship(activity, refused.name)

        fun page() = shown((activity as FragmentActivity).supportFragmentManager)
            .firstOrNull { it is CountryNotAllowedFragment && it.view != null }
        waitFor("the not-allowed page") { page() != null }
        // Reads every direct child of the page's root as a TextView, in order; any other child
        // type would throw.
        val texts = (page()!!.requireView() as ViewGroup).let { v -> (0 until v.childCount).map { (v.getChildAt(it) as TextView).text.toString() } }
        assertEquals(listOf("Country not available", "Documents of this country cannot be checked", "OK"), texts)
        // The refused citizenship is still saved on the profile.
        assertEquals(refused.id, ProfileEndpoints.state(server.store).profile(me.id).citizenshipId)
        page()!!.requireView().findViewById<TextView>(R.id.titleText).performClick()
        // Drains the recorded starts until none remain, skipping the SDK screens' intent, and
        // compares the first other start with the feed's mapping.
        assertEquals(startedFor(NavigationMenuRequest(true, true, NavigationAction.ShowTellaNex())),
            generateSequence { nextStarted(activity) }.map { it.component?.className }.firstOrNull { it != CBRMobileSDK.SCREENS })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theBalanceReplenishmentPageWithTheChargeAcceptedPaysAndStartsTheSdk() {
        val me = signIn("dalbedex.replenished@example.org", "Lena")
        ProfileEndpoints.state(server.store).profile(me.id).citizenshipId = 1
        TaskEndpoints.extrasOf(server.store).balances[me.id] = 350
        storeTheCharge(accepted = true)

        val activity = start(DalbeDexRequest.ShowSuccessBalanceReplenishment)
        waitFor("the replenishment page") { activity.findViewById<View>(R.id.progressView) != null }
        waitFor("the SDK") { CBRMobileSDK.current?.activity === activity }
        // Paid from the balance: 350 minus 299 leaves 51.
        assertEquals(51, TaskEndpoints.extrasOf(server.store).balances[me.id])
    }

    @Test
    fun backOnTheSdkStartedByTheReplenishmentPageShowsNoFinalRejection() {
        val me = signIn("dalbedex.replenishedback@example.org", "Olga")
        ProfileEndpoints.state(server.store).profile(me.id).citizenshipId = 1
        TaskEndpoints.extrasOf(server.store).balances[me.id] = 350
        storeTheCharge(accepted = true)

        val activity = start(DalbeDexRequest.ShowSuccessBalanceReplenishment)
        var screens: Intent? = null
        // The first start after the replenishment page is taken as the SDK screens' intent.
        waitFor("the SDK's screens") { screens = screens ?: nextStarted(activity); screens != null }
        val host = Robolectric.buildActivity(CBRSdkActivity::class.java, screens).setup().also(opened::add).get()
        waitFor("the intro") { host.findViewById<Button>(R.id.cbr_primary_button)?.text?.toString() == "Continue" }
        host.onBackPressedDispatcher.onBackPressed()
        waitFor("the SDK closed") { host.isFinishing }
        // Flushes what the closing host posted before checking the check's fragments.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown((activity as FragmentActivity).supportFragmentManager).none { it is DalbeDexFinalRejectFragment })
    }

    /** Accepts the check's charge for a new user with a citizenship and the price on the balance; opens the SDK's screens it starts. */
    private fun openTheSdk(email: String, name: String): Pair<Activity, CBRSdkActivity> {
        val me = signIn(email, name)
        ProfileEndpoints.state(server.store).profile(me.id).citizenshipId = 1
        TaskEndpoints.extrasOf(server.store).balances[me.id] = 299
        val activity = acceptTheCharge(name)
        var screens: Intent? = null
        waitFor("the SDK's screens") { screens = screens ?: nextStarted(activity); screens != null }
        // The first start must be the SDK screens' intent; the host is built from it.
        assertEquals(CBRMobileSDK.SCREENS, screens!!.component?.className)
        return activity to Robolectric.buildActivity(CBRSdkActivity::class.java, screens).setup().also(opened::add).get()
    }

    @Test
    fun theSdksDocumentsIntroContinuesToTheCitizenshipPage() {
        val (activity, host) = openTheSdk("dalbedex.intro@example.org", "Ira")
        val sdk = CBRMobileSDK.current!!
        fun button() = host.findViewById<Button>(R.id.cbr_primary_button)
        waitFor("the intro") { button()?.text?.toString() == "Continue" }
        // The intro's container is read as TextViews only, in order.
        val lines = host.findViewById<ViewGroup>(R.id.cbr_container).let { c -> (0 until c.childCount).map { (c.getChildAt(it) as TextView).text.toString() } }
        assertEquals(listOf("Identity document", "Take a photo of your passport's main page"), lines)

        button().performClick()
        // current !== sdk holds whether the SDK was cleared or replaced.
        waitFor("the SDK closed") { host.isFinishing && CBRMobileSDK.current !== sdk }
        waitFor("the citizenship page") { activity.findViewById<TextView>(R.id.disclosureView) != null }
    }

    /** The citizenship page shows its country field (labelled, with a size) under its title and back arrow, Continue off; the field opens the list. */
    @Test
    fun theCitizenshipPagesCountryFieldShowsAndOpensTheCountryList() {
        server.store.countries += Store.Country(server.store.nextId(), "Armenia")
        val (activity, host) = openTheSdk("dalbedex.field@example.org", "Nina")
        waitFor("the intro") { host.findViewById<Button>(R.id.cbr_primary_button)?.text?.toString() == "Continue" }
        host.findViewById<Button>(R.id.cbr_primary_button).performClick()
        fun field() = activity.findViewById<TextView>(R.id.disclosureView)
        // A positive width and height show the field has been laid out, not only attached.
        waitFor("the country field shown") { field()?.let { it.isShown && it.width > 0 && it.height > 0 } == true }
        val page = field().parent as ViewGroup
        val toolbar = page.findViewById<Toolbar>(R.id.toolbar)
        assertEquals(listOf("Country", "Documents check"), listOf(field().text.toString(), toolbar.title.toString()))
        // The back arrow must be present while the continue button stays disabled until a country
        // is chosen.
        assertTrue(toolbar.navigationIcon != null && !page.findViewById<TextView>(R.id.titleText).isEnabled)

        field().performClick()
        waitFor("the country list") { (activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 0 }
    }

    /** My profile's balance line is the balance the Store holds (what the check's fee is paid from). */
    @Test
    fun myProfileShowsTheBalanceTheStoreHolds() {
        val me = signIn("dalbedex.balance@example.org", "Bella")
        TaskEndpoints.extrasOf(server.store).balances[me.id] = 350
        val menu = Robolectric.buildActivity(NavigationMenuActivity::class.java, NavigationMenuActivity.createIntent(application,
            NavigationMenuRequest(clearBackStack = true, navigationAction = NavigationAction.ShowProfile))).setup().also(opened::add).get()
        // startsWith lets any text follow the amount on the balance line.
        waitFor("the Store's balance") { menu.findViewById<TextView>(R.id.textViewA0)?.text?.startsWith("Balance: 350") == true }
    }

    @Test
    fun backOnTheSdksIntroClosesTheSdkAndTheFlowFromTheGreetings() {
        val (activity, host) = openTheSdk("dalbedex.introback@example.org", "Boris")
        waitFor("the intro") { host.findViewById<Button>(R.id.cbr_primary_button)?.text?.toString() == "Continue" }

        host.onBackPressedDispatcher.onBackPressed()
        // Back on the intro must finish both the SDK host and the check opened from the greetings
        // page.
        waitFor("the SDK and the flow closed") { host.isFinishing && activity.isFinishing }
        assertEquals(null, CBRMobileSDK.current)
    }

    /** Shows [screen] in the SDK's host that the check's launch opened. */
    private fun showInTheSdk(email: String, screen: Fragment): CBRSdkActivity {
        val host = openTheSdk(email, "Vera").second
        // commitNow replaces the host's screen at once, so the shown views can be read without
        // another idle.
        host.supportFragmentManager.beginTransaction().replace(R.id.cbr_screen, screen).commitNow()
        return host
    }

    @Test
    fun theSdksRecheckShowsItsTextsWithTheStepAndItsContinue() {
        val host = showInTheSdk("dalbedex.recheck@example.org", RecheckFragment.create())
        fun button() = host.findViewById<Button>(R.id.cbr_continue)
        waitFor("the recheck") { button()?.text?.toString() == "Check again" }
        assertEquals("Your data will be checked again", host.findViewById<TextView>(R.id.cbr_subtitle).text.toString())
        assertTrue(button().isEnabled && host.findViewById<View>(R.id.cbr_stepview).visibility == View.VISIBLE)
        assertEquals(View.GONE, host.findViewById<View>(R.id.cbr_progress).visibility)
    }

    @Test
    fun theSdksTermsSheetShowsPlainTermsAsText() {
        // The escaped sequence in the source gives a literal backslash followed by n; the next
        // check expects the sheet to show it as a real line break.
        val host = showInTheSdk("dalbedex.terms@example.org", TermsAndConditionsBottomSheet.newInstance("Terms\\nSecond line"))
        waitFor("the terms") { host.findViewById<TextView>(R.id.cbr_text)?.text?.toString() == "Terms\nSecond line" }
        // Plain terms are shown as text, so the web content view stays gone.
        assertEquals(View.GONE, host.findViewById<View>(R.id.cbr_web_content).visibility)
    }
}
