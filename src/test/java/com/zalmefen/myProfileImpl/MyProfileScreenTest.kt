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
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * My profile as the program opens it: the navigation menu's profile action shows the menu's
 * profile tab (MyProfileFragmentRequest through the registered fragment factory), which loads the
 * signed-in user from the server stand-in and shows the user's name; MyProfileActivityRequest
 * opens MyProfileActivity through the root intent factory.
 */
@RunWith(RobolectricTestRunner::class)
class MyProfileScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun theMenusProfileTabShowsTheSignedInUser() {
        val me = server.store.addAccount("myprofile.me@example.org", "secret", "Kira").also { server.store.signIn(it) }
        AppComponent.get().settingsStore.duration = me.id
        val intent = NavigationMenuActivity.createIntent(
            application,
            NavigationMenuRequest(clearBackStack = true, navigationAction = NavigationAction.ShowProfile)
        )
        val activity = Robolectric.buildActivity(NavigationMenuActivity::class.java, intent).setup().get()

        var fragment: MyProfileFragment? = null
        waitFor {
            fragment = activity.supportFragmentManager.fragments
                .flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MyProfileFragment>().firstOrNull()
            fragment?.view?.findViewById<CentringToolbar>(R.id.centringToolbarO0)?.let { texts(it) }.orEmpty().any { it.startsWith("Kira") }
        }
        assertNotNull(fragment)
        val toolbarTexts = texts(fragment!!.requireView().findViewById<CentringToolbar>(R.id.centringToolbarO0))
        assertTrue(toolbarTexts.toString(), toolbarTexts.any { it.startsWith("Kira") })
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
