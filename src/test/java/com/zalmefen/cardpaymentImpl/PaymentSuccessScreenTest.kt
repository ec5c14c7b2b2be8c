/*
 * Builds the payment success intent for 750 with the BACK redirect through the root intent
 * factory. The test checks that the intent targets PaymentSuccessActivity, and that the page shows
 * the amount in its message. It then clicks the page's button and checks that the activity
 * finishes with RESULT_OK.
 */
package com.zalmefen.cardpaymentImpl

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.cardpayment.PaymentSuccessRequest
import com.zalmefen.cardpaymentImpl.pages.success.android.PaymentSuccessActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The payment success page (PaymentSuccessRequest, through the intent factory the navigation
 * installer registers): it names the amount paid in, and its button goes back with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentSuccessScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theRequestOpensThePageAndItsButtonGoesBack() {
        // createIntent returns a nullable intent; !! makes an unhandled request fail the test.
        val intent = AppComponent.get().rootIntentFactory
            .createIntent(application, PaymentSuccessRequest(amount = 750, redirectType = PaymentSuccessRequest.RedirectType.BACK))!!
        assertEquals(PaymentSuccessActivity::class.java.name, intent.component?.className)

        // The message is read right after setup(), with no waiting, so it must be set by the time
        // the activity is resumed.
        val activity = Robolectric.buildActivity(PaymentSuccessActivity::class.java, intent).setup().get()
        assertEquals("The balance is topped up by 750",
            activity.findViewById<TextView>(com.zalmefen.R.id.payments_success_message).text.toString())

        activity.findViewById<TextView>(com.zalmefen.R.id.payments_success_button).performClick()
        // Idling runs any work the click posted to the main looper before the finish and the
        // result code are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
