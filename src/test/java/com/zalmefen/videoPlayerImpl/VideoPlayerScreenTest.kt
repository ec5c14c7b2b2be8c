/*
 * Asks the app's root intent factory for the intent of a VideoPlayerRequest and checks that it
 * targets VideoPlayerActivity. It then starts that activity under Robolectric and compares the
 * media item held by the PlayerView's player with the requested URL. Last, it clicks the back
 * button and expects the activity to be finishing.
 */
package com.zalmefen.videoPlayerImpl

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.videoPlayer.VideoPlayerRequest
import com.zalmefen.videoPlayerImpl.android.VideoPlayerActivity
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
 * The video player as the conversation opens it (a tap on a video message asks for
 * VideoPlayerRequest): the root intent factory maps the request to VideoPlayerActivity, whose
 * player gets the message's video; its back button closes it.
 */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Built as a property, so the shared server is pointed at the app before the test builds a URL
     * from its port.
     */
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

    @Test
    fun aVideoRequestOpensThePlayerWithTheVideoAndBackClosesIt() {
        val url = "http://127.0.0.1:${server.port}/chat/videos/1.mp4"
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, VideoPlayerRequest(url))!!
        assertEquals(VideoPlayerActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get() as AppCompatActivity
        // Runs main-looper tasks over 100 ms of Robolectric's clock, so the player is attached and
        // its media item set before the next line reads them; without this, player can still be
        // null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val player = activity.findViewById<PlayerView>(R.id.playerView).player!!
        assertEquals(url, player.currentMediaItem?.localConfiguration?.uri.toString())

        activity.findViewById<View>(R.id.backButton).performClick()
        // Runs the tasks the click posted; isFinishing is only true once they have run.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
