/*
 * Keeps the trial dependency component alive across configuration changes. It is built once per
 * view model, using a main-thread context joined to a supervisor job. That job is cancelled when
 * the view model is cleared.
 */
package com.zalmefen.trialImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.di2.FcmDependencies
import app.trial.di.TrialComponent
import com.zalmefen.trial.TrialRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal class TrialViewModel(
  request: TrialRequest
) : ViewModel() {

  /**
   * A SupervisorJob lets one failing child coroutine fail without cancelling the others that share
   * this scope.
   */
  private val scope = SupervisorJob()

  val component = TrialComponent.newFactory().create(
    Dispatchers.Main + scope,
    request,
    AppComponent.factory(),
    FcmDependencies.factory()
  )

  override fun onCleared() {
    scope.cancel()
  }

  companion object Factory {

    fun createFactory(request: TrialRequest): ViewModelProvider.Factory {
      return object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
          return TrialViewModel(request) as T
        }
      }
    }
  }
}
