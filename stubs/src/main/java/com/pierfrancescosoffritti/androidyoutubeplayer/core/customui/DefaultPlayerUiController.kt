package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui

import android.view.View
import android.widget.FrameLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/**
 * Stand-in for android-youtube-player's custom-ui artifact (DefaultPlayerUiController), which no
 * registry serves: the player's control overlay. Its root view is an empty overlay over the player
 * view; the show* calls record which controls the overlay shows.
 */
class DefaultPlayerUiController(playerView: View, private val youTubePlayer: YouTubePlayer) {

    val rootView: View = FrameLayout(playerView.context)

    var isFullscreenButtonShown = true
        private set
    var isYouTubeButtonShown = true
        private set
    var isSeekBarShown = true
        private set

    fun showFullscreenButton(show: Boolean): DefaultPlayerUiController = apply { isFullscreenButtonShown = show }

    fun showYouTubeButton(show: Boolean): DefaultPlayerUiController = apply { isYouTubeButtonShown = show }

    fun showSeekBar(show: Boolean): DefaultPlayerUiController = apply { isSeekBarShown = show }
}
