package com.zalmefen.createTaskImpl.suggests.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.createTaskImpl.suggests.navigation.SoltaZoRequest
import app.di2.AppComponent
import app.di2.FcmDependencies
import soltazo.SoltaZoComponent
import soltazo.SoltaZoModule
import soltazo.ViewModelComponent
import kotlinx.coroutines.SupervisorJob

internal class SoltaZoViewModel constructor(private val request: SoltaZoRequest) : ViewModel() {

  /**
   * Parent of the work started through SoltaZoModule. As a SupervisorJob, one failing child
   * does not cancel the others.
   */
  private val job = SupervisorJob()

  val controller: ViewModelComponent by lazy { createController() }

  companion object {
    fun createFactory(request: SoltaZoRequest) =
      object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
          // modelClass is ignored. The unchecked cast holds only when SoltaZoViewModel is the
          // class requested.
          return SoltaZoViewModel(request) as T
        }
      }
  }

  override fun onCleared() {
    // Cancels everything started on this scope once the ViewModel is cleared.
    job.cancel()
    super.onCleared()
  }

  private fun createController(): ViewModelComponent {
    return SoltaZoComponent.builder()
      .build(
        AppComponent.get(),
        FcmDependencies.factory(),
        SoltaZoModule(scope = job, request = request)
      )
  }
}
