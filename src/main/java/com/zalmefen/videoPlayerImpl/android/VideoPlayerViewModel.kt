/*
 * Keeps, per fragment, a Dagger component built from the app component and a module holding the
 * request and a SupervisorJob. The factory passes the request in, because the view model has no
 * no-argument constructor; clearing the view model cancels the job.
 */
package com.zalmefen.videoPlayerImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.videoPlayer.VideoPlayerRequest
import app.di2.AppComponent
import kotlinx.coroutines.SupervisorJob
import app.videoplayer.DaggerVideoPlayerComponent
import app.videoplayer.VideoPlayerComponent
import app.videoplayer.VideoPlayerModule

class VideoPlayerViewModel(
  private val request: VideoPlayerRequest
) : ViewModel() {

  /**
   * Handed to the module; cancelled in onCleared so work tied to this screen stops when it is
   * finished for good.
   */
  private val scope = SupervisorJob()

  val presenter: VideoPlayerComponent = DaggerVideoPlayerComponent.builder()
    .create(
      AppComponent.get(),
      VideoPlayerModule(request, scope)
    )

  override fun onCleared() {
    scope.cancel()
  }

  companion object {

    fun createFactory(request: VideoPlayerRequest): ViewModelProvider.Factory {
      return RequestViewModelFactory(request)
    }

    private class RequestViewModelFactory(private val request: VideoPlayerRequest) :
      ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked: any requested class gets a VideoPlayerViewModel.
        return VideoPlayerViewModel(request) as T
      }
    }
  }
}
