/*
 * Cues the given video id at 0 seconds once the player is ready, loading it without starting
 * playback.
 */
package com.zalmefen.userProfileRedesignImpl.main.android.screen

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback

internal class VideoCueListener(
    private val videoId: String
) : YouTubePlayerCallback {
    override fun onYouTubePlayer(initializedYouTubePlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer) {
        initializedYouTubePlayer.cueVideo(videoId, 0f)
    }
}
