/*
 * Declares the video player component that supplies the presenter factory and injects the
 * fragment; its nested factory builds it from the app component and a module.
 */
package app.videoplayer

import com.zalmefen.videoPlayerImpl.android.VideoPlayerFragment
import app.di2.AppComponent
import videoplayer.presentation.VideoPlayerPresenterFactory

interface VideoPlayerComponent {

    fun presenterFactory(): VideoPlayerPresenterFactory

    fun inject(fragment: VideoPlayerFragment)

    interface VideoPlayerComponentFactory {
        fun create(dependencies: AppComponent, module: VideoPlayerModule): VideoPlayerComponent
    }
}
