package com.zalmefen.userProfileRedesignImpl.main.android.screen

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.widget.RelativeLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import youtube.player.listener.c_2

internal class FullscreenListener(
    private val activity: Activity,
    private val view: YouTubePlayerView,
    private val context: Context,
    private val onIsFullscreenChanged: (isFullscreen: Boolean) -> Unit
) : c_2 {
    /**
     * Restores sensor orientation and wrap-content height, reports false, then shows the system
     * bars.
     */
    override fun a() {
        activity.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_SENSOR
        view.layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT
        onIsFullscreenChanged.invoke(false)
        exitImmersiveMode(activity)
    }

    override fun b() {
        activity.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // While the configuration still reads portrait, the portrait width becomes the height. For
        // example, 1080x2400 gives 1080.
        view.layoutParams.height =
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) context.resources.displayMetrics.widthPixels else
                context.resources.displayMetrics.heightPixels
        onIsFullscreenChanged.invoke(true)
        enterImmersiveMode(activity)
    }
}
