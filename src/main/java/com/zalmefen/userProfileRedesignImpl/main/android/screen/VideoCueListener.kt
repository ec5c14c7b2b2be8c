package com.zalmefen.userProfileRedesignImpl.main.android.screen

import youtube.player.listener.b_2

internal class VideoCueListener(
    private val videoId: String
) : b_2 {
    /**
     * videoId holds the url passed unchanged from UserProfileYoutube.
     */
    override fun a(initializedYouTubePlayer: tj.b_2) {
        initializedYouTubePlayer.c(videoId, 0f)
    }
}
