package com.zalmefen.userProfileRedesignImpl.main.android.screen

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import wj.g_2

internal class CustomPlayerUiSetup(private val view: YouTubePlayerView) : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        // Builds a g_2 for this view and player, then installs its v() result as the view's custom
        // player UI.
        val playerUiController = g_2(view, youTubePlayer).apply {
            C(true)
            E(false)
            D(true)
        }

        view.setCustomPlayerUi(playerUiController.v())
    }
}
