package videoplayer.data

import com.zalmefen.presentation.updater.BaseReducer

/**
 * The video player's reducer: the screen's state is the player's own, so it has one empty state
 * and carries only the progress the controller raises.
 */
class VideoPlayerRepository :
    BaseReducer<VideoPlayerRepository.ViewState>() {

    override suspend fun reduceState(): ViewState = ViewState.Empty

    sealed class ViewState {

        data object Empty : ViewState()
    }
}
