/*
 * Declares ten player event callbacks. Each receives the YouTubePlayer that raised the event, plus
 * the rate, video id, error, quality, state, current second, loaded fraction or duration where the
 * event carries one. None has a body, so implementers must define all ten unless they extend
 * YouTubePlayerAdapter.
 */
package youtube.player.listener

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

@Suppress("UNUSED_PARAMETER")
interface YouTubePlayerListener {
    fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlaybackRate)

    fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String)

    fun onError(youTubePlayer: YouTubePlayer, error: PlayerError)

    fun onApiChange(youTubePlayer: YouTubePlayer)

    fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float)

    fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlaybackQuality)

    fun onReady(youTubePlayer: YouTubePlayer)

    fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState)

    /**
     * The loaded fraction arrives as a Float, as do the current second and the duration in the
     * neighbouring callbacks.
     */
    fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float)

    fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float)
}
