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
import app.di2.AppComponent
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.navigationMenuImpl.android.NavigationMenuActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * The navigation menu as its request opens it (the intent NavigationMenuActivity makes for a
 * NavigationMenuRequest, which the app's activity intent factory returns), for a user the server
 * stand-in signed in: the menu opens its first tab (task creation, for a user not verified) and its
 * drawer shows the user and the menu; a drawer item opens its tab and closes the drawer.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationMenuActivityTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

    private fun openMenu(): Activity {
        val account = server.store.addAccount("numbat@example.org", "secret", "Numbat").also { server.store.signIn(it) }
        AppComponent.get().settingsStore.duration = account.id
        val intent = NavigationMenuActivity.createIntent(application, NavigationMenuRequest(clearBackStack = true))
        return Robolectric.buildActivity(NavigationMenuActivity::class.java, intent).setup().get()
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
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
        // Not verified yet: the user may not verify either, so no offer to become an executor.
        assertFalse(texts.toString(), "Become an executor" in texts)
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

    private fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val own = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }.orEmpty()
        return listOfNotNull(own) + children
    }

}
