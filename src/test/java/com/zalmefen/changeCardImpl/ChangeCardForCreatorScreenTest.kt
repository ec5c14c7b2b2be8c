package com.zalmefen.changeCardImpl

import android.app.Application
import android.os.Looper
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.changeCard.ChangeCardForCreatorRequest
import com.zalmefen.changeCardImpl.forCreator.android.ChangeCardForCreatorActivity
import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.android.ChangeCardForCreatorInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * Changing the creator's card (ChangeCardForCreatorRequest, through the navigator the navigation
 * installer registers): the screen opens on its info page, titled, with the button that asks for
 * the card form.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeCardForCreatorScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theRequestOpensTheInfoPage() {
        ServerStandIn.shared().pointAppAt(application)
        val intent = AppComponent.get().rootIntentFactory
            .createIntent(application, ChangeCardForCreatorRequest(taskId = null, code = "card-code"))!!
        assertEquals(ChangeCardForCreatorActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(ChangeCardForCreatorActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val page = activity.supportFragmentManager.fragments.filterIsInstance<ChangeCardForCreatorInfoFragment>().single()
        assertTrue(page.requireView().findViewById<Button>(com.zalmefen.R.id.payments_change_card_confirm).isEnabled)
        assertEquals("Change card", activity.findViewById<Toolbar>(com.zalmefen.R.id.toolbar).title)
    }
}
