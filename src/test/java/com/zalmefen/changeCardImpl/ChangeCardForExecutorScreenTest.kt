package com.zalmefen.changeCardImpl

import android.app.Application
import android.os.Looper
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.changeCard.ChangeCardForExecutorRequest
import com.zalmefen.changeCardImpl.forExecutor.android.ChangeCardForExecutorActivity
import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.android.ChangeCardForExecutorInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * Changing the executor's card (ChangeCardForExecutorRequest, which a notification opens, through
 * the navigator the navigation installer registers): the screen opens on its info page, titled,
 * with the button that asks for the card form.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeCardForExecutorScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theRequestOpensTheInfoPage() {
        ServerStandIn.shared().pointAppAt(application)
        val intent = AppComponent.get().rootIntentFactory
            .createIntent(application, ChangeCardForExecutorRequest(taskId = 7L, code = "card-code"))!!
        assertEquals(ChangeCardForExecutorActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(ChangeCardForExecutorActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val page = activity.supportFragmentManager.fragments.filterIsInstance<ChangeCardForExecutorInfoFragment>().single()
        assertTrue(page.requireView().findViewById<Button>(com.zalmefen.R.id.payments_executor_change_card_button).isEnabled)
        assertEquals("Change card", activity.findViewById<Toolbar>(com.zalmefen.R.id.payments_executor_change_card_toolbar).title)
    }
}
