/*
 * Runs the notifications list inside NavigationMenuActivity under Robolectric with the shared stub
 * server. Each test seeds an account with its notifications or profile, builds the menu, opens the
 * drawer without animation and taps its notifications item. It then finds NotificationsFragment
 * among the child fragments of the activity's fragments. Loads and server writes are awaited by
 * polling with waitFor. The controller is kept in a field so close can destroy the activity after
 * each test.
 */
package com.zalmefen.notificationsImpl

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.changeCardImpl.forCreator.android.ChangeCardForCreatorActivity
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.navigationMenuImpl.android.NavigationMenuActivity
import com.zalmefen.notificationsImpl.android.NotificationsFragment
import java.time.Duration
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
import stubs.server.ProfileEndpoints
import stubs.server.ServerStandIn
import stubs.server.TaskEndpoints

/**
 * The notifications list as the navigation menu's drawer opens it: its item asks for
 * NotificationsRequest, which the fragment factory NotificationsRegistrar registers answers with
 * the list in the menu. The list shows the server's notifications, newest first; a tap on one marks
 * it read on the server, and "mark all as read" marks the rest. An unconfirmed e-mail's banner sends the
 * activation mail again.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

    private var controller: ActivityController<NavigationMenuActivity>? = null

    @After
    fun close() {
        // controller stays null if a test failed before building the activity; idling afterwards
        // lets the destroy callbacks run before the next test.
        controller?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Same polling as elsewhere, but each round advances the looper by 50 ms of fake time.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * Looks only at attached children, the rows laid out now; rows without a title view are
     * skipped.
     */
    private fun RecyclerView.rowWithText(text: String): View? = (0 until childCount).map { getChildAt(it) }
        .firstOrNull { row -> row.findViewById<TextView>(R.id.title)?.text?.toString() == text }

    @Test
    fun aCardChangeNotificationOpensTheChangeCardPageWithItsCode() {
        val account = server.store.addAccount("card.change@example.org", "secret", "Kira").also { server.store.signIn(it) }
        // The signed-in account's id goes into settingsStore.duration before the screen is built.
        AppComponent.get().settingsStore.duration = account.id
        // The task's extras are marked isSbr before the notification pointing at it is added.
        val task = server.store.addTask(account.id, "Move the piano").also { TaskEndpoints.extrasOf(server.store).of(it).isSbr = true }
        // The text before the newline is what the row shows as its title, which rowWithText
        // matches.
        server.store.addNotification(account.id, "Refund failed\nChange your card", 490, task.id)
        controller = Robolectric.buildActivity(NavigationMenuActivity::class.java,
            NavigationMenuActivity.createIntent(application, NavigationMenuRequest(clearBackStack = true))).setup()
        val activity = controller!!.get()
        // The create-task button turning selected is the sign that the menu has finished setting
        // up.
        waitFor("the menu") { activity.findViewById<View>(R.id.createTaskButton).isSelected }
        // false opens the drawer without animation, and idling lays out its content before the
        // item is clicked.
        activity.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.notificationsItem).findViewById<View>(R.id.clickableArea).performClick()
        var row: View? = null
        waitFor("the notification") {
            // NotificationsFragment is a child of a top-level fragment, hence the flatMap over
            // each childFragmentManager.
            row = (activity as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<NotificationsFragment>()
                .firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.rowWithText("Refund failed"); row != null
        }
        row!!.performClick()
        var intent: Intent? = null
        // The start may be recorded on the activity's shadow or on the application's, so both are
        // checked; nextStartedActivity consumes what it returns.
        waitFor("the change-card page") { intent = shadowOf(activity).nextStartedActivity ?: shadowOf(application).nextStartedActivity; intent != null }
        assertEquals(ChangeCardForCreatorActivity::class.java.name, intent!!.component?.className)
    }

    @Test
    fun theDrawersItemOpensTheServersNotificationsAndTapsMarkThemRead() {
        val account = server.store.addAccount("notified@example.org", "secret", "Wombat").also { server.store.signIn(it) }
        AppComponent.get().settingsStore.duration = account.id
        // older is added before newer, which fixes the expected order in the list.
        val older = server.store.addNotification(account.id, "Offer accepted\nYour offer was accepted")
        val newer = server.store.addNotification(account.id, "New task\nA task in your category")

        val intent = NavigationMenuActivity.createIntent(application, NavigationMenuRequest(clearBackStack = true))
        controller = Robolectric.buildActivity(NavigationMenuActivity::class.java, intent).setup()
        val activity = controller!!.get()
        waitFor("the menu") { activity.findViewById<View>(R.id.createTaskButton).isSelected }
        activity.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.notificationsItem).findViewById<View>(R.id.clickableArea).performClick()

        var list: RecyclerView? = null
        waitFor("the server's notifications in the list") {
            val fragment = (activity as FragmentActivity).supportFragmentManager.fragments
                .flatMap { it.childFragmentManager.fragments }.filterIsInstance<NotificationsFragment>().firstOrNull()
            list = fragment?.view?.findViewById(R.id.recyclerView)
            list?.rowWithText("Offer accepted") != null
        }
        val rows = (0 until list!!.childCount).mapNotNull { list!!.getChildAt(it).findViewById<TextView>(R.id.title)?.text?.toString() }
        // Newest first: newer, added second, heads the list.
        assertEquals(listOf("New task", "Offer accepted"), rows)

        list!!.rowWithText("Offer accepted")!!.performClick()
        // A tap marks only the tapped notification visited on the server; newer stays unread.
        waitFor("the tapped notification read on the server") { older.isVisited }
        assertTrue(!newer.isVisited)

        // The button is looked up from rootView because it lies outside the RecyclerView.
        list!!.rootView.findViewById<View>(R.id.markAllButton).performClick()
        waitFor("every notification read on the server") { newer.isVisited }
    }

    @Test
    fun anUnconfirmedEmailsSendAgainSendsTheActivationMail() {
        val account = server.store.addAccount("unconfirmed@example.org", "secret", "Lena").also { server.store.signIn(it) }
        AppComponent.get().settingsStore.duration = account.id
        // emailConfirmed = false on the server's profile is what makes the banner appear.
        val profile = ProfileEndpoints.state(server.store).profile(account.id).apply { emailConfirmed = false }
        controller = Robolectric.buildActivity(NavigationMenuActivity::class.java,
            NavigationMenuActivity.createIntent(application, NavigationMenuRequest(clearBackStack = true))).setup()
        val activity = controller!!.get()
        waitFor("the menu") { activity.findViewById<View>(R.id.createTaskButton).isSelected }
        activity.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.notificationsItem).findViewById<View>(R.id.clickableArea).performClick()
        val page = { (activity as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<NotificationsFragment>().firstOrNull()?.view }
        // The banner is a TextSwitcher whose currentView holds the shown text; both lambdas look
        // the views up anew on every call.
        val banner = { (page()?.findViewById<TextSwitcher>(R.id.animateLayoutChangesContainer)?.currentView as? TextView)?.text?.toString() }
        waitFor("the unconfirmed e-mail's banner") { banner() == "Confirm your email unconfirmed@example.org" }

        page()!!.findViewById<View>(R.id.sendEmailAgain).performClick()
        waitFor("the activation mail sent") { profile.activationMailsTo.isNotEmpty() }
        // Exactly one activation mail went out, to the account's email.
        assertEquals(listOf("unconfirmed@example.org"), profile.activationMailsTo)
        waitFor("the banner telling of it") { banner() == "A confirmation email was sent to unconfirmed@example.org" }
        // After sending, the send-again button stays disabled.
        assertFalse(page()!!.findViewById<View>(R.id.sendEmailAgain).isEnabled)
    }
}
