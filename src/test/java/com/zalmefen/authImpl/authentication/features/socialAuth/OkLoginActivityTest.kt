package com.zalmefen.authImpl.authentication.features.socialAuth

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zalmefen.authImpl.authentication.features.socialAuth.features.ok.android.OkLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The OK sign-in screen as its request opens it: it hands the sign-in to the OK SDK's login screen,
 * and a sign-in that comes back without a token closes the screen cancelled.
 */
@RunWith(RobolectricTestRunner::class)
class OkLoginActivityTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun okLoginCancelledEndsWithoutToken() {
        val controller = Robolectric.buildActivity(OkLoginActivity::class.java, OkLoginActivity.createIntent(context)).setup()
        val activity = controller.get()
        val outgoing = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(outgoing)
        assertTrue(!activity.isFinishing)

        shadowOf(activity).receiveResult(outgoing.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertNull(shadowOf(activity).resultIntent?.getSerializableExtra("EXTRA_RESULT"))
    }
}
