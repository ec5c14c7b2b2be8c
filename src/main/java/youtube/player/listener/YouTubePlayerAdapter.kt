/*
 * Gives subclasses a YouTubePlayerListener whose ten callbacks do nothing, so a listener overrides
 * only the events it handles. Because the class is abstract, it must be subclassed even when
 * nothing is overridden.
 */
package youtube.player.listener

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/**
 * [YouTubePlayerListener] with empty implementations of all callbacks.
 */
@Suppress("UNUSED_PARAMETER")
abstract class YouTubePlayerAdapter : YouTubePlayerListener {
    override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlaybackRate) { }

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) { }

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) { }

    override fun onApiChange(youTubePlayer: YouTubePlayer) { }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) { }

    override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlaybackQuality) { }

    /**
     * YouTubePlayerInitListener.onReady has the same signature. A class that extends this adapter
     * and also implements that interface satisfies both with a single onReady override.
     */
    override fun onReady(youTubePlayer: YouTubePlayer) { }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) { }

    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) { }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) { }
}
