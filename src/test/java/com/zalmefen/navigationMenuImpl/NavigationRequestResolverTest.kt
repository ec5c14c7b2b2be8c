/*
 * Resolves the menu's own requests through AppComponent's rootIntentFactory, as the running app
 * does, and inspects the intents that come back. TaskListRequest must give a
 * NavigationMenuActivity intent whose lazily read request has the clear flags and the ShowTellaNex
 * action. PartnersRequest must give a WebViewActivity intent whose serialized WebViewRequest ends
 * with the id from the settings store.
 */
package com.zalmefen.navigationMenuImpl

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.android.delegates.lazyIntentRequest
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.navigationMenu.PartnersRequest
import com.zalmefen.navigationMenu.TaskListRequest
import com.zalmefen.navigationMenuImpl.android.NavigationMenuActivity
import com.zalmefen.utils.const_.NavigationConst
import com.zalmefen.webView.WebViewRequest
import com.zalmefen.webViewImpl.android.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The navigation menu's own requests as the program answers them (NavigationRequestResolver,
 * registered with the root intent factory at start): the task list opens the menu on a fresh task
 * with its task-list action; the partners' page opens in the web view with the user's id.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationRequestResolverTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The !! makes the test fail at once if no resolver answers the request.
     */
    private fun intentOf(request: com.zalmefen.navigation.requests.NavigationRequest): Intent =
        AppComponent.get().rootIntentFactory.createIntent(application, request)!!

    @Test
    fun theTaskListOpensTheMenuWithItsTaskListAction() {
        val intent = intentOf(TaskListRequest)

        assertEquals(NavigationMenuActivity::class.java.name, intent.component?.className)
        assertEquals(
            NavigationMenuRequest(clearBackStack = true, clearTop = true, navigationAction = NavigationAction.ShowTellaNex()),
            intent.lazyIntentRequest<NavigationMenuRequest>().value
        )
        // Masking with `and` checks only these three flags and lets the intent carry others.
        val flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        assertEquals(flags, intent.flags and flags)
    }

    @Test
    fun thePartnersPageOpensInTheWebViewWithTheUsersId() {
        // This value reappears at the end of the expected URL below.
        AppComponent.get().settingsStore.duration = 4217L

        val intent = intentOf(PartnersRequest)

        assertEquals(WebViewActivity::class.java.name, intent.component?.className)
        // String concatenation appends the number, so the expected URL is the partners' base URL
        // followed by "4217".
        assertEquals(
            WebViewRequest(toolbarTitle = "Partners", url = NavigationConst.ConstantUrls.PARTNER_YOUDO_URL.url + 4217L),
            intent.extras!!.getSerializable("KEY_REQUEST", WebViewRequest::class.java)
        )
    }
}
