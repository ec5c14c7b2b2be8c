package youtube.player.listener

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/**
 * Callback that receives a [YouTubePlayer].
 */
interface YouTubePlayerInitListener {
    /**
     * There is only one callback, so implementers need no adapter class.
     */
    fun onReady(youTubePlayer: YouTubePlayer)
}
