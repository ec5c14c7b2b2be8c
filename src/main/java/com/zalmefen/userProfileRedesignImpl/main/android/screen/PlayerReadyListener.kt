package com.zalmefen.userProfileRedesignImpl.main.android.screen

import Z7.b_2
import a8.a_2
import c8.g_2

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

// Attaches the customised default player UI once the player is available
internal class PlayerReadyListener(private val view: YouTubePlayerView) : a_2() {
    override fun j(youTubePlayer: b_2) {
        val playerUi = g_2(view, youTubePlayer).apply {
            C(true)
            E(false)
            D(true)
        }
        // The UI is built only here, since it needs the player instance passed to its constructor.
        view.setCustomPlayerUi(playerUi.v())
    }
}
