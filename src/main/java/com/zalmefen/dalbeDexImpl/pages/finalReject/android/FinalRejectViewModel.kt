/*
 * Keeps the final-reject dependency subcomponent alive across configuration changes and ties its
 * coroutine job to the view model's lifetime. The subcomponent is built lazily from the parent
 * DalbeDexComponent and receives this view model's SupervisorJob. onCleared cancels that job when
 * the view model is finally cleared.
 */
package com.zalmefen.dalbeDexImpl.pages.finalReject.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.utils.lazyNone
import app.welsazo.DalbeDexComponent
import finalreject.FinalRejectSubcomponent
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

internal class FinalRejectViewModel(
    private val component: DalbeDexComponent,
) : ViewModel() {

    /**
     * A SupervisorJob, so a failing child does not cancel its siblings or the job itself.
     */
    private val job: CompletableJob = SupervisorJob()

    /**
     * Built on first access, which happens in the fragment's initPresenter.
     */
    val presenterComponent: FinalRejectSubcomponent by lazyNone { createComponent() }

    private fun createComponent(): FinalRejectSubcomponent {
        return component
            .getDataComponent2()
            .create(FinalRejectSubcomponent.Module(job))
    }

    override fun onCleared() {
        job.cancel()
    }

    private class FinalRejectViewModelFactory(
        private val component: DalbeDexComponent,
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FinalRejectViewModel(component) as T
        }
    }

    companion object {

        fun createFactory(component: DalbeDexComponent): ViewModelProvider.Factory {
            return FinalRejectViewModelFactory(component)
        }
    }
}
