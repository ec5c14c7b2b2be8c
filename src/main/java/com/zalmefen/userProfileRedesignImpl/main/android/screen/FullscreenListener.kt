/*
 * Adapts the player's fullscreen callbacks to the host screen: entering fullscreen forces
 * landscape, enlarges the player view, reports true and hides the system bars, and exiting undoes
 * each step and reports false. The immersive-mode helpers it calls are defined in
 * UserProfileYoutube.kt.
 */
package com.zalmefen.userProfileRedesignImpl.main.android.screen

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.widget.RelativeLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener as PlayerFullscreenListener

internal class FullscreenListener(
    private val activity: Activity,
    private val view: YouTubePlayerView,
    private val context: Context,
    private val onIsFullscreenChanged: (isFullscreen: Boolean) -> Unit
) : PlayerFullscreenListener {
    override fun onExitFullscreen() {
        // Sensor orientation lets the device rotate freely again after landscape was forced on
        // entry.
        activity.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_SENSOR
        // Returns the player to its content-sized height inside the scrolling profile layout.
        view.layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT
        onIsFullscreenChanged.invoke(false)
        exitImmersiveMode(activity)
    }

    override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
        activity.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // The landscape request above may not have applied yet, so while the configuration still
        // reports portrait the screen width is used, being the height after rotation; for example
        // a 1080x2400 portrait screen gives a height of 1080.
        view.layoutParams.height =
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) context.resources.displayMetrics.widthPixels else
                context.resources.displayMetrics.heightPixels
        onIsFullscreenChanged.invoke(true)
        enterImmersiveMode(activity)
    }
}
