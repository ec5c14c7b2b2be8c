package com.zalmefen.blogImpl

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.navigationMenuImpl.android.NavigationMenuActivity
import com.zalmefen.utils.const_.NavigationConst.ConstantUrls.BLOG_URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * The blog as the navigation menu's drawer opens it: its item asks for BlogRequest, which the
 * fragment factory that BlogRegistrar registers at start answers with the blog page in the menu.
 */
@RunWith(RobolectricTestRunner::class)
class BlogScreenTest {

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
    fun theDrawersBlogItemOpensTheBlogPageInTheMenu() {
        val account = server.store.addAccount("blog.reader@example.org", "secret", "Quokka").also { server.store.signIn(it) }
        AppComponent.get().settingsStore.duration = account.id
        val intent = NavigationMenuActivity.createIntent(application, NavigationMenuRequest(clearBackStack = true))
        val activity: Activity = Robolectric.buildActivity(NavigationMenuActivity::class.java, intent).setup().get()
        val createTask = activity.findViewById<View>(R.id.createTaskButton)
        waitFor { createTask.isSelected }
        activity.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idle()

        val blogItem = activity.findViewById<View>(R.id.blogItem)
        blogItem.findViewById<View>(R.id.clickableArea).performClick()
        var blog: BlogFragment? = null
        waitFor {
            blog = (activity as FragmentActivity).supportFragmentManager.fragments
                .flatMap { it.childFragmentManager.fragments }.filterIsInstance<BlogFragment>().firstOrNull()
            blog?.view != null && blogItem.isSelected
        }

        val webView = blog!!.requireView().findViewById<WebView>(R.id.webView)
        assertEquals(BLOG_URL.url, shadowOf(webView).lastLoadedUrl)
        assertTrue(blogItem.isSelected)
    }
}
