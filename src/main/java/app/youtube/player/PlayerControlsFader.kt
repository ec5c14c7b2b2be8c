/*
 * Shows and hides a player controls view by fading its alpha in response to YouTube player state
 * changes and explicit toggle calls. onStateChange records whether the video is playing and
 * whether the player is ready. fadeTo acts only when the player is ready; it animates the view
 * and, when fading in during playback, schedules hideRunnable to fade it out again after
 * hideDelay. FaderAnimatorListener makes the view VISIBLE as a fade-in starts and GONE once a
 * fade-out ends, so hidden controls leave the layout. All scheduling goes through the view's
 * handler, so nothing is scheduled while the view has none.
 */
package app.youtube.player

import android.animation.Animator
import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

class PlayerControlsFader(private val view: View) : YouTubePlayerListener {

    class FaderAnimatorListener(private val alpha: Float, private val fader: PlayerControlsFader) :
            Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {
            // Visibility is switched on before the fade-in runs; otherwise a GONE view would
            // animate its alpha without being drawn.
            if (alpha == 1f) {
                fader.getView().visibility = View.VISIBLE
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            // The view becomes GONE only after a fade-out has finished, so the fade itself stays
            // visible.
            if (alpha == 0f) {
                fader.getView().visibility = View.GONE
            }
        }

        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationRepeat(animation: Animator) = Unit
    }

    /**
     * Posted with hideDelay to fade the controls out. It goes through fadeTo, so it does nothing
     * if the player is no longer ready when it runs.
     */
    private var hideRunnable = Runnable { fadeTo(0F) }
    private var hideDelay: Long = 3000L
    private var fadeDuration: Long = 300L
    /**
     * Tracks the last requested target, not the current alpha, so toggle reverses a fade even
     * while that fade is still animating.
     */
    private var isVisible = true
    private var isReady = false
    private var isPlaying = false
    private var isLocked = false

    fun getView() = view

    fun toggle() {
        fadeTo(if (isVisible) 0F else 1F)
    }

    private fun fadeTo(finalAlpha: Float) {

        // Every fade request, including toggle, is ignored before the first VIDEO_CUED, PLAYING or
        // PAUSED state and again after BUFFERING or UNSTARTED.
        if (isReady && !isLocked) {

            isVisible = finalAlpha != 0F

            // Fading in during playback schedules an automatic hide after hideDelay (3000 ms). Any
            // other fade cancels a pending hide, so controls shown while paused stay up.
            if (finalAlpha == 1F && isPlaying) {
                view.handler?.postDelayed(hideRunnable, hideDelay)
            }
            else {
                view.handler?.removeCallbacks(hideRunnable)
            }

            // Each fade gets a new listener carrying that fade's target, so visibility changes
            // follow the most recent request.
            view.animate()
                    .alpha(finalAlpha)
                    .setDuration(fadeDuration)
                    .setListener(FaderAnimatorListener(finalAlpha, this))
                    .start()
        }
    }

    private fun updatePlayingState(state: PlayerState) {
        when (state) {
            PlayerState.PLAYING -> isPlaying = true
            PlayerState.PAUSED -> isPlaying = false
            PlayerState.ENDED -> isPlaying = false
            else -> Unit
        }
    }

    // Player callbacks this fader does not react to
    override fun onApiChange(youTubePlayer: YouTubePlayer) = Unit
    override fun onReady(youTubePlayer: YouTubePlayer) = Unit
    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) = Unit
    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) = Unit
    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) = Unit
    override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlaybackRate) = Unit
    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) = Unit
    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) = Unit
    override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlaybackQuality) = Unit

    // Player state change
    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {

        // Runs before the switch so that ENDED has already cleared isPlaying. fadeTo(1F) then
        // cancels any pending hide instead of scheduling one, and the controls stay shown.
        updatePlayingState(state)

        when (state) {
            PlayerState.VIDEO_CUED,
            PlayerState.PLAYING,
            PlayerState.PAUSED -> {
                // Marks the player ready without changing alpha. PLAYING starts the hide countdown
                // for controls that are already shown, while CUED and PAUSED cancel it.
                isReady = true
                if (state == PlayerState.PLAYING) {
                    view.handler?.postDelayed(hideRunnable, hideDelay)
                }
                else {
                    view.handler?.removeCallbacks(hideRunnable)
                }
            }
            PlayerState.BUFFERING,
            PlayerState.UNSTARTED -> {
                // The fade runs while isReady still holds its old value, so controls reappear when
                // buffering interrupts a ready player. Only after that are further fades blocked.
                fadeTo(1F)
                isReady = false
            }
            PlayerState.ENDED -> {
                fadeTo(1F)
            }
            PlayerState.UNKNOWN -> {
                fadeTo(1F)
            }
        }
    }

    companion object
}
