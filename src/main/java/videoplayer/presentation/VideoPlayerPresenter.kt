/*
 * Observes VideoPlayerRepository.ViewState from the repository passed as reducer, tied to
 * lifecycleOwner. It keeps the view but adds no members of its own.
 */
package videoplayer.presentation

import androidx.lifecycle.LifecycleOwner
import presentation.VideoPlayerView
import videoplayer.data.VideoPlayerRepository
import presentation.observer.ReducerObserver

class VideoPlayerPresenter(
    reducer: VideoPlayerRepository,
    lifecycleOwner: LifecycleOwner,
    private val view: VideoPlayerView
) : ReducerObserver<VideoPlayerRepository.ViewState>(reducer, lifecycleOwner) {
}
