/*
 * Embeds a YouTube player in Compose and wires fullscreen and back handling around it. The view is
 * built once in the AndroidView factory, where it gets the custom UI, lifecycle observation, the
 * fullscreen listener and the cued video. The isFullscreen flag flows from FullscreenListener to
 * the caller and back in as a parameter, which removes padding and changes back behavior. A back
 * press in fullscreen sets a local flag that the update block consumes to toggle the player out of
 * fullscreen.
 */
package com.zalmefen.userProfileRedesignImpl.main.android.screen

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions

@Composable
internal fun UserProfileYoutube(
    url: String?,
    activity: Activity,
    isFullscreen: Boolean,
    onIsFullscreenChanged: (isFullscreen: Boolean) -> Unit
) {
    // Without a video id nothing is rendered and no back handler is installed.
    url ?: return
    val lifecycleOwner = LocalLifecycleOwner.current.lifecycle
    // One-shot flag set by back in fullscreen and consumed in update, which leaves fullscreen once per
    // press.
    var isInFullscreenState by remember { mutableStateOf(false) }

    fun onBackPressed() {
        // In fullscreen, back leaves fullscreen (done in update) instead of closing the screen
        when {
            isFullscreen -> isInFullscreenState = true
            else -> activity.finish()
        }
    }

    // Registered on every composition, so back is intercepted only while this player is shown.
    BackHandler(onBack = ::onBackPressed)

    AndroidView(
        factory = { context ->
            YouTubePlayerView(context).apply {
                // Turned off because the player is started by the explicit initialize call below
                // with custom iframe options.
                enableAutomaticInitialization = false

                // controls(0) hides the iframe's own controls, since CustomPlayerUiSetup installs
                // its own UI once the player is ready.
                initialize(
                    CustomPlayerUiSetup(this),
                    true,
                    IFramePlayerOptions
                        .Builder()
                        .controls(0).rel(0)
                        .build()
                )

                // Lets the view follow the host lifecycle; the observer is removed in onRelease
                // before the player is released.
                lifecycleOwner.addObserver(this)

                addFullscreenListener(
                    FullscreenListener(
                        activity = activity,
                        view = this,
                        context = context,
                        onIsFullscreenChanged = onIsFullscreenChanged
                    )
                )

                // The url parameter is used as the video id and cued at 0 seconds, so it loads
                // without playing.
                getYouTubePlayerWhenReady(VideoCueListener(url))
            }
        },
        modifier = Modifier.padding(
            start = if (isFullscreen) 0.dp else 16.dp,
            end = if (isFullscreen) 0.dp else 16.dp,
            top = if (isFullscreen) 0.dp else 40.dp
        ),
        onRelease = {
            lifecycleOwner.removeObserver(it)
            it.release()
        },
        update = {
            when {
                // Reading the flag here makes this block run again whenever back sets it.
                isInFullscreenState -> {
                    // Cleared before the player leaves fullscreen so a later update pass does not
                    // repeat the call.
                    isInFullscreenState = false
                    // Toggling leaves fullscreen, which calls FullscreenListener.onExitFullscreen
                    // and so reports false to the caller.
                    it.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                        override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                            youTubePlayer.toggleFullscreen()
                        }
                    })
                }
            }
        }
    )
}

/**
 * Public entry points used by FullscreenListener on entering and leaving fullscreen.
 */
fun enterImmersiveMode(activity: Activity) {
    activity.hideSystemBars()
}

fun exitImmersiveMode(activity: Activity) {
    activity.showSystemBars()
}

private fun Activity.hideSystemBars() {
    // Lets content draw behind the system bars so the player can fill the whole screen.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    WindowCompat.getInsetsController(window, window.decorView).let { rootInsetSettings ->
        rootInsetSettings.hide(WindowInsetsCompat.Type.systemBars())
        // Hidden bars can be shown briefly by a swipe without leaving immersive mode.
        rootInsetSettings.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

private fun Activity.showSystemBars() {
    // Restores the normal inset layout before showing the bars again.
    WindowCompat.setDecorFitsSystemWindows(window, true)
    WindowCompat.getInsetsController(window, window.decorView)
        .show(WindowInsetsCompat.Type.systemBars())
}
