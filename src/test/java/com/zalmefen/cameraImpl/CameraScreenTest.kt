package com.zalmefen.cameraImpl

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.camera.CameraRequest
import com.zalmefen.camera.CameraResult
import com.zalmefen.cameraImpl.android.CameraActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.ServerStandIn

/**
 * The camera as the media pickers open it (CameraRequest through the root intent factory): the
 * shutter takes a picture, the result page shows it, Done finishes with the picture's URI and
 * back returns from the result page to the camera.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    init {
        ServerStandIn.shared().pointAppAt(application)
    }

    /**
     * Each round advances the main looper by 20 ms and sleeps 20 ms of real time. After 15 s the
     * check throws, naming the awaited step.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun shoot(activity: CameraActivity) {
        activity.findViewById<ImageView>(R.id.camera_action_image).performClick()
        // The result page counts as shown only once its image view has a drawable, that is, once
        // the picture has been loaded into it.
        waitFor("the result page") { activity.findViewById<ImageView>(R.id.camera_result_image)?.drawable != null }
    }

    @Test
    fun shutterShowsThePictureBackRetakesAndDoneFinishesWithItsUri() {
        // createIntent returns a nullable intent; !! turns a request the factory does not handle
        // into a test failure.
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, CameraRequest(CameraRequest.Orientation.REAR))!!
        assertEquals(CameraActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(CameraActivity::class.java, intent).setup().get()
        waitFor("the camera page") { activity.findViewById<ImageView>(R.id.camera_action_image) != null }
        shoot(activity)

        // Back on the result page returns to the camera, which takes another picture.
        activity.findViewById<android.view.View>(R.id.camera_result_back_button).performClick()
        // The result page counts as closed once its image view can no longer be found in the
        // activity.
        waitFor("the camera page again") { activity.findViewById<ImageView>(R.id.camera_result_image) == null }
        assertFalse(activity.isFinishing)
        shoot(activity)

        activity.findViewById<android.view.View>(R.id.camera_result_done_button).performClick()
        waitFor("the screen to close") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result travels in the "EXTRA_RESULT" extra as a serialized CameraResult.
        val result = shadowOf(activity).resultIntent.getSerializableExtra("EXTRA_RESULT") as CameraResult
        assertTrue(result.photoUrl, result.photoUrl.startsWith("content://com.zalmefen.provider/"))
        // openInputStream throws FileNotFoundException when the URI cannot be resolved, so the
        // check fails unless the provider serves the file.
        assertNotNull(application.contentResolver.openInputStream(android.net.Uri.parse(result.photoUrl)))
    }
}
