/*
 * Hosts video playback in an activity. createIntent stores a VideoPlayerRequest in the launch
 * intent, and the activity reads it back lazily. onCreate inflates the layout, adds a
 * VideoPlayerFragment built from that request on a fresh start, and makes the system bar icons
 * light-coloured.
 */
package com.zalmefen.videoPlayerImpl.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.WindowInsetsControllerCompat
import app.registry.extra.PlayerLottieIds
import playerresources.PlayerLayouts
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.videoPlayer.VideoPlayerRequest

class VideoPlayerActivity : BaseActivity() {

    /**
     * Read from the intent on first access, which happens only when the fragment is first created;
     * it pairs with putActivityRequest in createIntent.
     */
    private val request: VideoPlayerRequest by lazyActivityRequest()

    private fun showVideoPlayerFragment(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    PlayerLottieIds.container,
                    VideoPlayerFragment.Factory.newInstance(request)
                )
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(PlayerLayouts.videoPlayer)
        showVideoPlayerFragment(savedInstanceState)
        // Passing false here and below makes the status and navigation bar icons light-coloured.
        WindowInsetsControllerCompat(window, window.decorView).setAppearanceLightStatusBars(false)
        WindowInsetsControllerCompat(window, window.decorView).setAppearanceLightNavigationBars(false)
    }

    override fun shouldWrapEdgeToEdgeContent() = false

    companion object {
        fun createIntent(context: Context, request: VideoPlayerRequest): Intent {
            val intent = Intent(context, VideoPlayerActivity::class.java)
            intent.putActivityRequest(request)
            return intent
        }
    }
}
