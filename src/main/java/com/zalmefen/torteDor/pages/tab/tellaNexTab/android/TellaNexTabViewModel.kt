/*
 * Holds the tab's dependency component, built from the parent TellaNexComponent and tied to this
 * ViewModel's lifetime through a supervisor job.
 */
package com.zalmefen.torteDor.pages.tab.tellaNexTab.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.tellanex.di.TellaNexComponent
import kotlinx.coroutines.SupervisorJob
import tellanex.tab.di.TellaNexTabComponent
import tellanex.tab.di.TellaNexTabModule

internal class TellaNexTabViewModel(private val parentComponent: TellaNexComponent) : ViewModel() {

  companion object {

    fun factory(parentComponent: TellaNexComponent): ViewModelProvider.Factory {
      return object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
          // modelClass is ignored, so the unchecked cast holds only when TellaNexTabViewModel
          // is requested.
          return TellaNexTabViewModel(parentComponent) as T
        }
      }
    }
  }

  /**
   * Handed to TellaNexTabModule and cancelled in onCleared, so work started under it stops when
   * the ViewModel is cleared. Because it is a SupervisorJob, a failing child does not cancel its
   * siblings.
   */
  private val viewModelJob = SupervisorJob()

  /**
   * Built on first access and then kept, so fragments recreated against this ViewModel get the
   * same component.
   */
  val component: TellaNexTabComponent by lazy {
    parentComponent
      .variantFactory
      .create(TellaNexTabModule(viewModelJob))
  }

  override fun onCleared() {
    viewModelJob.cancel()
  }

}
