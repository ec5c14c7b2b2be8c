/*
 * Keeps the score page's content component for as long as the owning fragment's view model lives.
 * The component comes from the parent EvlaViaComponent's content state, combined with a store
 * factory that shares one SupervisorJob. That job is cancelled in onCleared.
 */
package com.zalmefen.pelvaLioImpl.completed.pages.score.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import evlaVia.EvlaViaComponent
import kotlinx.coroutines.SupervisorJob
import finishTaskScore.ScoreStoreFactory

class EvlaViaScoreViewModel(

    parentComponent: EvlaViaComponent
) : ViewModel() {

    private val job = SupervisorJob()

    val contentComponent = parentComponent
        .getContentState()
        .create(ScoreStoreFactory(job))

    override fun onCleared() {
        job.cancel()
    }

    companion object {

        fun createFactory(
            parentComponent: EvlaViaComponent
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {

                // The factory returns an EvlaViaScoreViewModel for any requested class, so the
                // cast holds only when that class is the one requested.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>) =
                    EvlaViaScoreViewModel(parentComponent) as T
            }
    }
}
