/*
 * Provides the video player's objects: a controller whose coroutine context joins the IO
 * dispatcher with the module's job, a VideoPlayerRepository used as reducer, and a factory that
 * creates a presenter for each fragment.
 */
package app.videoplayer

import analytics.core.EventHandler
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.videoPlayer.VideoPlayerRequest
import com.zalmefen.videoPlayerImpl.android.VideoPlayerFragment
import kotlinx.coroutines.Job
import videoplayer.data.VideoPlayerRepository
import videoplayer.presentation.VideoPlayerController
import videoplayer.presentation.VideoPlayerPresenter
import videoplayer.presentation.VideoPlayerPresenterFactory

class VideoPlayerModule(private val request: VideoPlayerRequest, private val job: Job) {
    /**
     * Adding the job to the dispatcher means cancelling that job cancels coroutines started in
     * this context.
     */
    fun providePresenter(
        baseControllerDependencies: BaseControllerDependencies,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: VideoPlayerRepository,
        analyticsManager: EventHandler,
    ): VideoPlayerController =
        VideoPlayerController(
            baseControllerDependencies,
            applicationIoCoroutineDispatcher + job,
            reducer,
            analyticsManager
        )

    fun provideController(
        reducer: VideoPlayerRepository,
    ): VideoPlayerPresenterFactory = VideoPlayerControllerFactory(reducer)

    /**
     * Each call makes a new repository, so controller and presenters share one only if the caller
     * passes the same instance.
     */
    fun provideReducer(): VideoPlayerRepository = VideoPlayerRepository()

    class VideoPlayerControllerFactory(
        private val reducer: VideoPlayerRepository
    ) : VideoPlayerPresenterFactory {
        // Each call builds a new presenter with the held repository and the fragment in both of
        // its last two parameters.
        override fun create(fragment: VideoPlayerFragment) =
            VideoPlayerPresenter(reducer, fragment, fragment)
    }
}
