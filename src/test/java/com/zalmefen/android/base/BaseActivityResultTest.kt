package com.zalmefen.android.base

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A screen's result as BaseActivity returns it: the result code and object given to finish, with
 * the caller's payload and request code echoed back so the caller can match it.
 */
@RunWith(RobolectricTestRunner::class)
class BaseActivityResultTest {

    class ResultScreen : BaseActivity()

    @Test
    fun finishReturnsTheResultWithTheCallersPayloadAndRequestCode() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ResultScreen::class.java)
            .putExtra("EXTRA_PAYLOAD", "task 7")
            .putExtra("EXTRA_REQUEST_CODE", 3)
        val activity = Robolectric.buildActivity(ResultScreen::class.java, intent).setup().get()

        activity.finish(Activity.RESULT_OK, "chosen")

        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        assertEquals("chosen", shadow.resultIntent.getSerializableExtra("EXTRA_RESULT"))
        assertEquals("task 7", shadow.resultIntent.getSerializableExtra("EXTRA_PAYLOAD"))
        assertEquals(3, shadow.resultIntent.getSerializableExtra("EXTRA_REQUEST_CODE"))
    }
}
