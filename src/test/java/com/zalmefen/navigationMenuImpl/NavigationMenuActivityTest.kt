package com.zalmefen.navigationMenuImpl

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import kotlinx.coroutines.runBlocking
import app.di2.AppComponent
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.navigationMenuImpl.android.NavigationMenuActivity
import com.zalmefen.verificationImpl.main.android.VerificationActivity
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
import stubs.server.Store

/**
 * The navigation menu as its request opens it (the intent NavigationMenuActivity makes for a
 * NavigationMenuRequest, which the app's activity intent factory returns), for a user the server
 * stand-in signed in: the menu opens its first tab (task creation, for a user not verified) and its
 * drawer shows the user and the menu, with the user's unread messages and notifications counted; a
 * drawer item opens its tab and closes the drawer; a user not verified is offered the verification.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationMenuActivityTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private val screens = mutableListOf<ActivityController<NavigationMenuActivity>>()

    @After
    fun closeTheScreens() {
        screens.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openMenu(
        account: Store.Account = server.store.addAccount("numbat@example.org", "secret", "Numbat"),
        prepare: (Store.Account) -> Unit = {}
    ): Activity {
        server.store.signIn(account)
        prepare(account)
        AppComponent.get().settingsStore.duration = account.id
        val intent = NavigationMenuActivity.createIntent(application, NavigationMenuRequest(clearBackStack = true))
        return Robolectric.buildActivity(NavigationMenuActivity::class.java, intent).setup().also { screens += it }.get()
    }

    private fun waitFor(condition: () -> Boolean) {
        // Up to a minute: with other suites and busy CPUs beside it the verified drawer took longer
        // than 20 seconds.
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            // The main clock moves on too, so the drawer's slide animation runs to its end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun theMenuOpensItsFirstTabAndItsDrawerShowsTheUserAndTheMenu() {
        val activity = openMenu()
        val drawerLayout = activity.findViewById<DrawerLayout>(R.id.drawerLayout)
        val createTask = activity.findViewById<View>(R.id.createTaskButton)
        waitFor { createTask.isSelected && activity.findViewById<View>(R.id.contentLayout).visibility == View.VISIBLE }

        assertTrue(createTask.isSelected)
        drawerLayout.openDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idle()
        val texts = texts(activity.window.decorView)
        listOf("Numbat", "Find tasks", "My tasks", "Messages", "Notifications", "Support").forEach {
            assertTrue("$it in $texts", it in texts)
        }
    }

    /**
     * Not verified: the server says the user can be, so the drawer offers to become an executor, and
     * its tap opens the verification; verified, the user's drawer offers it no more.
     */
    @Test
    fun theDrawerOffersTheVerificationToAUserNotVerified() {
        val numbat = server.store.addAccount("numbat@example.org", "secret", "Numbat")
        val activity = openMenu(numbat)
        val drawerLayout = activity.findViewById<DrawerLayout>(R.id.drawerLayout)
        val becomeExecutor = activity.findViewById<View>(R.id.becomeExecutorItem)
        drawerLayout.openDrawer(GravityCompat.START, false)
        waitFor { becomeExecutor.isShown }
        assertEquals(listOf("Become an executor"), texts(becomeExecutor))

        becomeExecutor.findViewById<View>(R.id.clickableArea).performClick()
        var started: android.content.Intent? = null
        waitFor { started = shadowOf(activity).nextStartedActivity ?: shadowOf(application).nextStartedActivity; started != null }
        assertEquals(VerificationActivity::class.java.name, started?.component?.className)

        // Once verified (the verification's contacts page checks the phone), the menu opens the task
        // feed, and the drawer shows an executor, with no such offer. The new menu clears the back
        // stack, so this one closes first (the menus share their current screen).
        screens.removeAt(0).pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // The same account (the stand-in's signed-in account is shared with what earlier tests left running).
        // The menu's first screen reads the cached profile, which the verification's end reloads.
        val verified = openMenu(numbat) {
            it.verifiedPhone = "+79005556677"
            runBlocking { AppComponent.get().ratingsCache.execute(isCachePreferred = false) }
        }
        val verifiedDrawer = verified.findViewById<DrawerLayout>(R.id.drawerLayout)
        val executor = verified.findViewById<View>(R.id.verifiedUserView)
        verifiedDrawer.openDrawer(GravityCompat.START, false)
        waitFor { executor.isShown && verified.findViewById<View>(R.id.tellaNexItem).isSelected }
        assertTrue(executor.isShown && verified.findViewById<View>(R.id.tellaNexItem).isSelected)
        assertFalse(verified.findViewById<View>(R.id.becomeExecutorItem).isShown)
    }

    @Test
    fun aDrawerItemOpensItsTabAndClosesTheDrawer() {
        val activity = openMenu()
        val drawerLayout = activity.findViewById<DrawerLayout>(R.id.drawerLayout)
        val createTask = activity.findViewById<View>(R.id.createTaskButton)
        waitFor { createTask.isSelected }
        drawerLayout.openDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idle()

        val myTasks = activity.findViewById<View>(R.id.myTasksItem)
        myTasks.findViewById<View>(R.id.clickableArea).performClick()
        waitFor {
            // A frame: the drawer's slide goes on (Robolectric draws none of its own).
            drawerLayout.computeScroll()
            myTasks.isSelected && !drawerLayout.isDrawerOpen(GravityCompat.START)
        }

        assertTrue(myTasks.isSelected)
        assertFalse(createTask.isSelected)
        assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun theDrawerCountsTheUsersUnreadMessagesAndNotifications() {
        val activity = openMenu { account ->
            val sender = server.store.addAccount("bilby@example.org", "secret", "Bilby")
            repeat(3) { server.store.messages += Store.Message(server.store.nextId(), sender.id, account.id, "hello $it") }
            server.store.messages += Store.Message(server.store.nextId(), sender.id, account.id, "seen", isRead = true)
            repeat(2) { server.store.notifications += Store.Notification(server.store.nextId(), account.id, "news $it") }
        }
        val chatBadge = activity.findViewById<View>(R.id.chatItem).findViewById<TextView>(R.id.badgesCount)
        val notificationsBadge = activity.findViewById<View>(R.id.notificationsItem).findViewById<TextView>(R.id.badgesCount)
        waitFor { chatBadge.text == "3" && notificationsBadge.text == "2" }

        assertEquals("3", chatBadge.text.toString())
        assertEquals("2", notificationsBadge.text.toString())
        assertTrue((chatBadge.parent as View).visibility == View.VISIBLE)
    }

    private fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val own = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }.orEmpty()
        return listOfNotNull(own) + children
    }

}
