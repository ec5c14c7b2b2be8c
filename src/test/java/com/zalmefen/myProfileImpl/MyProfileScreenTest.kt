package com.zalmefen.myProfileImpl

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.designSystem.view.CentringToolbar
import com.zalmefen.myProfile.MyProfileActivityRequest
import com.zalmefen.myProfileImpl.android.MyProfileActivity
import com.zalmefen.myProfileImpl.android.MyProfileFragment
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.navigationMenuImpl.android.NavigationMenuActivity
import com.zalmefen.start.StartSession
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.robolectric.android.controller.ActivityController
import stubs.server.ServerStandIn
import stubs.server.Store

/**
 * My profile as the program opens it: the navigation menu's profile action shows the menu's
 * profile tab (MyProfileFragmentRequest through the registered fragment factory), which loads the
 * signed-in user from the server stand-in and shows the user's name (a verified user's with the
 * discount the server gives); MyProfileActivityRequest
 * opens MyProfileActivity through the root intent factory.
 */
@RunWith(RobolectricTestRunner::class)
class MyProfileScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private var screen: ActivityController<NavigationMenuActivity>? = null

    @After
    fun closeTheScreen() {
        screen?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
    }

    /** The menu's profile tab for a signed-in user, once it shows the user's name. */
    private fun openProfileTab(email: String, prepare: (Store.Account) -> Unit = {}): MyProfileFragment? {
        val me = server.store.addAccount(email, "secret", "Kira").also { server.store.signIn(it) }.also(prepare)
        AppComponent.get().settingsStore.duration = me.id
        val intent = NavigationMenuActivity.createIntent(
            application,
            NavigationMenuRequest(clearBackStack = true, navigationAction = NavigationAction.ShowProfile)
        )
        val activity = Robolectric.buildActivity(NavigationMenuActivity::class.java, intent).setup().also { screen = it }.get()

        var fragment: MyProfileFragment? = null
        waitFor {
            fragment = activity.supportFragmentManager.fragments
                .flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MyProfileFragment>().firstOrNull()
            fragment?.view?.findViewById<CentringToolbar>(R.id.centringToolbarO0)?.let { texts(it) }.orEmpty().any { it.startsWith("Kira") }
        }
        return fragment
    }

    @Test
    fun theMenusProfileTabShowsTheSignedInUser() {
        val fragment = openProfileTab("myprofile.me@example.org")
        assertNotNull(fragment)
        val toolbarTexts = texts(fragment!!.requireView().findViewById<CentringToolbar>(R.id.centringToolbarO0))
        assertTrue(toolbarTexts.toString(), toolbarTexts.any { it.startsWith("Kira") })
    }

    /** A verified user's discount row shows the server's discount as a percent (the session's features ask for it). */
    @Test
    fun aVerifiedUsersProfileShowsTheDiscount() {
        val fragment = openProfileTab("myprofile.verified@example.org") {
            it.verifiedPhone = "+79001112244"
            StartSession.load(it.id, "msid-${it.id}")
        }
        val discount = fragment!!.requireView().findViewById<TextView>(R.id.textViewF0)
        waitFor { discount.isShown && discount.text.matches(Regex("-\\d+%")) }
        assertTrue(discount.text.toString(), discount.isShown && discount.text.matches(Regex("-\\d+%")))
    }

    private fun texts(view: View): List<String> {
        val own = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }.orEmpty()
        return listOfNotNull(own) + children
    }

    @Test
    fun theActivityRequestOpensMyProfileActivity() {
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, MyProfileActivityRequest())

        assertEquals(MyProfileActivity::class.java.name, intent?.component?.className)
    }
}
