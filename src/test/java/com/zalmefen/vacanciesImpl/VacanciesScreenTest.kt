/*
 * Opens the vacancies page the way the app reaches it, from the navigation menu, then checks what
 * the page loads and how its web view treats a phone link. openVacancies signs an account in and
 * stores its id in the settings store. It then starts NavigationMenuActivity, waits for the
 * create-task button to be selected, calls the drawer controller's route, and polls the fragment
 * tree for a VacanciesFragment with a view. Unlike the Compose tests, waitFor here never fails on
 * its own: after 250 rounds it returns, and the later !! or assertions fail instead.
 */
package com.zalmefen.vacanciesImpl

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.navigationMenuImpl.android.NavigationMenuActivity
import com.zalmefen.navigationMenuImpl.pages.drawer.android.DrawerFragment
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
 * The vacancies page as the navigation menu opens it: the drawer's router asks for VacanciesRequest,
 * which the fragment factory that VacanciesRegistrar registers at start answers with the page in the
 * menu. Its layout, title and views are the numeric ids the code holds (pinned in
 * small-features_public.xml).
 */
@RunWith(RobolectricTestRunner::class)
class VacanciesScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The app is pointed at the server when this field is initialized, before either test calls
     * openVacancies.
     */
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

    /**
     * Idles the main looper by 50 ms before each check, so the condition is first tested after
     * queued work has run.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
    }

    /**
     * Recurses into each child fragment manager, so fragments nested inside other fragments are
     * found too.
     */
    private fun Fragment.withChildren(): List<Fragment> =
        listOf(this) + childFragmentManager.fragments.flatMap { it.withChildren() }

    /**
     * Casts the activity to FragmentActivity, so it throws if the menu activity is not one.
     */
    private fun fragments(activity: Activity) =
        (activity as FragmentActivity).supportFragmentManager.fragments.flatMap { it.withChildren() }

    private fun openVacancies(): Pair<Activity, VacanciesFragment> {
        val account = server.store.addAccount("vacancies.reader@example.org", "secret", "Quokka").also { server.store.signIn(it) }
        // Assigned before the menu activity is built.
        AppComponent.get().settingsStore.duration = account.id
        val intent = NavigationMenuActivity.createIntent(application, NavigationMenuRequest(clearBackStack = true))
        val activity: Activity = Robolectric.buildActivity(NavigationMenuActivity::class.java, intent).setup().get()
        val createTask = activity.findViewById<View>(R.id.createTaskButton)
        // The create-task button being selected is taken as the sign that the menu has finished
        // starting.
        waitFor { createTask.isSelected }

        // Calls the controller's route directly instead of tapping a drawer row.
        fragments(activity).filterIsInstance<DrawerFragment>().first().controller.onRouterItemClick4()
        var page: VacanciesFragment? = null
        // The lambda assigns page as it polls, so the fragment found last is kept. A fragment
        // whose view is not created yet keeps the loop polling.
        waitFor {
            page = fragments(activity).filterIsInstance<VacanciesFragment>().firstOrNull()
            page?.view != null
        }
        return activity to page!!
    }

    @Test
    fun theDrawersVacanciesRouteOpensTheJobsPageInTheMenu() {
        val (_, page) = openVacancies()

        val view = page.requireView()
        val webView = view.findViewById<WebView>(VacanciesResourceIds.webView)
        // The page loads the resolver's base url with "/jobs" appended.
        assertEquals(AppComponent.get().serverUrlResolver.baseUrl() + "/jobs", shadowOf(webView).lastLoadedUrl)
        assertEquals(
            application.getString(VacanciesStringResourceId.resourceId),
            view.findViewById<Toolbar>(VacanciesResourceIds.toolbar).title.toString()
        )
        // Pins the string's English value as well as the toolbar's match with it.
        assertEquals("Vacancies", application.getString(VacanciesStringResourceId.resourceId))
    }

    @Test
    fun aPhoneLinkOnThePageOpensTheDialerInsteadOfLoading() {
        val (activity, page) = openVacancies()
        val webView = page.requireView().findViewById<WebView>(VacanciesResourceIds.webView)
        // Only getUrl carries test data. The other members return fixed values for a
        // user-initiated main-frame GET.
        fun link(url: String) = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }

        // true means the web view does not load the url itself.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link("tel:+70000000000")))
        // Fragment starts go through the host activity, so the dial intent is read from the
        // activity's shadow.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+70000000000", dial.data.toString())
    }
}
