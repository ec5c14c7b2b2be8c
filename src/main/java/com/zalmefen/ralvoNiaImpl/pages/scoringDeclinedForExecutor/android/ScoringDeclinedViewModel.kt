/*
 * Keeps the scoring page's component alive across configuration changes. It is created lazily on
 * first access to interactor, with a Main-dispatcher context tied to a SupervisorJob. That job is
 * cancelled when the ViewModel is cleared, which stops coroutines started in this context.
 */
package com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForExecutor.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.utils.lazyNone
import app.scoringdeclinedforexecutor.ScoringDeclinedForExecutorComponent
import app.ralvonia.EditReviewComponent
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class ScoringDeclinedViewModel(
  private val editReviewComponent: EditReviewComponent,
) : ViewModel() {

  /**
   * Being a SupervisorJob, one failing child coroutine does not cancel its siblings.
   */
  private val scope: CompletableJob by lazyNone { SupervisorJob() }
  internal val interactor: ScoringDeclinedForExecutorComponent by lazyNone {
    val context: CoroutineContext = Dispatchers.Main + scope
    editReviewComponent.scoringDeclinedForExecutorComponentFactory().create(
      ScoringDeclinedForExecutorComponent.ScoringDeclinedForExecutorDependencies(context)
    )
  }

  override fun onCleared() {
    // Accessing scope here creates the job if interactor was never used.
    scope.cancel()
  }

  companion object {

    /**
     * The factory ignores modelClass and always builds this type, so it is only valid for requests
     * for ScoringDeclinedViewModel.
     */
    fun createFactory(editReviewComponent: EditReviewComponent): ViewModelProvider.Factory {
      return object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
          return ScoringDeclinedViewModel(editReviewComponent) as T
        }
      }
    }
  }
}
