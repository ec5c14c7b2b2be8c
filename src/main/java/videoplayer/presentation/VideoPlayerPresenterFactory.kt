package videoplayer.presentation

import com.zalmefen.videoPlayerImpl.android.VideoPlayerFragment

/**
 * Lets a VideoPlayerFragment get its presenter by passing itself to create.
 */
interface VideoPlayerPresenterFactory {
    fun create(fragment: VideoPlayerFragment): VideoPlayerPresenter
}
