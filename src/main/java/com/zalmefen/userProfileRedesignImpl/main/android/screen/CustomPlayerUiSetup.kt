package com.zalmefen.userProfileRedesignImpl.main.android.screen

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController

internal class CustomPlayerUiSetup(private val view: YouTubePlayerView) : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        // Builds the default player UI for this view and player, then installs its root view as the
        // view's custom player UI.
        val playerUiController = DefaultPlayerUiController(view, youTubePlayer).apply {
            showFullscreenButton(true)
            showYouTubeButton(false)
            showSeekBar(true)
        }

        view.setCustomPlayerUi(playerUiController.rootView)
    }
}
