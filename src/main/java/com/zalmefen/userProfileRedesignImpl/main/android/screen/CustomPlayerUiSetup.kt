package com.zalmefen.userProfileRedesignImpl.main.android.screen

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import tj.b_2
import youtube.player.listener.a_2
import wj.g_2

internal class CustomPlayerUiSetup(private val view: YouTubePlayerView) : a_2() {
    override fun g(youTubePlayer: b_2) {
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
