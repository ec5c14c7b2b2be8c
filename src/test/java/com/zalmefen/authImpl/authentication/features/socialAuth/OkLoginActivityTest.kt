/*
 * Launches OkLoginActivity from the root intent factory's intent and checks that it starts another
 * activity for result and stays open. It then feeds that activity a cancelled answer and checks
 * that the screen finishes cancelled with no EXTRA_RESULT. The controller is kept in a field so
 * the @After hook can tear the activity down even when an assertion fails.
 */
package com.zalmefen.authImpl.authentication.features.socialAuth

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.authImpl.authentication.features.socialAuth.features.ok.android.OkLoginActivity
import com.zalmefen.authImpl.authentication.features.socialAuth.features.ok.navigation.OkLoginRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The OK sign-in screen as its request opens it (through the root intent factory): it hands the sign-in to the OK SDK's login screen,
 * and a sign-in that comes back without a token closes the screen cancelled.
 */
@RunWith(RobolectricTestRunner::class)
class OkLoginActivityTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * This is set only once the activity is built; if it stays null, tearDown skips the lifecycle
     * calls.
     */
    private var opened: ActivityController<OkLoginActivity>? = null

    @After
    fun tearDown() {
        // Walks the activity through pause, stop and destroy, then drains the main looper so work
        // posted during teardown runs within this test.
        opened?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun okLoginCancelledEndsWithoutToken() {
        val intent = AppComponent.get().rootIntentFactory.createIntent(context, OkLoginRequest)!!
        assertEquals(OkLoginActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(OkLoginActivity::class.java, intent).setup().also { opened = it }
        val activity = controller.get()
        val outgoing = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(outgoing)
        assertTrue(!activity.isFinishing)

        // Delivers the cancelled answer as if it came back from the launched activity, with no
        // data intent.
        shadowOf(activity).receiveResult(outgoing.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // Because of the ?., a finish with no result intent passes, as does one whose intent lacks
        // the extra.
        assertNull(shadowOf(activity).resultIntent?.getSerializableExtra("EXTRA_RESULT"))
    }
}
