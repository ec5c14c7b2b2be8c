/*
 * The video player controller does two things on top of BaseController2. It turns every playback
 * failure into a no-connection error, and it sends a video-open analytics event on the first
 * connection only.
 */
package videoplayer.presentation

import analytics.core.EventHandler
import androidx.media3.common.PlaybackException
import app.analytics.events.ChatVideoOpenEvent
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import errors2.NetworkError
import kotlin.coroutines.CoroutineContext

class VideoPlayerController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val analyticsManager: EventHandler
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * The PlaybackException is not inspected. Every playback error is reported as
     * NoConnectionError.
     */
    fun onPlaybackError(error: PlaybackException) {
        handleNetworkError(NetworkError.NoConnectionError)
    }

    override fun notifyConnected(isFirstConnection: Boolean) {
        // The base handling runs before the analytics check, so its own work is unchanged.
        super.notifyConnected(isFirstConnection)

        // Later reconnections pass false, so ChatVideoOpenEvent is sent once per first connection,
        // not on every reconnect.
        if (isFirstConnection) {
            analyticsManager.handleEvent(ChatVideoOpenEvent)
        }
    }
}
