/*
 * Holds one CytaRixComponent per ViewModel, built from the parent TrialComponent2's
 * paymentComponent with a context made of the main dispatcher plus a SupervisorJob owned here.
 * Clearing the ViewModel cancels that job. The private factory is reachable only through
 * createFactory.
 */
package com.zalmefen.trialImpl.pages.tariffs.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.trial.di.TrialComponent2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.cytarix.CytaRixComponent

// Keeps the tariffs screen component alive across configuration changes
internal class CytaRixViewModel(parentComponent: TrialComponent2) : ViewModel() {

    val component: CytaRixComponent

    private val job = SupervisorJob()

    init {
        // With a SupervisorJob, a failing child coroutine cancels neither its siblings nor this
        // job.
        component = parentComponent.paymentComponent.create(Dispatchers.Main + job)
    }

    override fun onCleared() {
        // Cancels every coroutine whose job is a child of this one once the ViewModel is cleared.
        job.cancel()
    }

    private class ComponentViewModelFactory(private val parentComponent: TrialComponent2) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds CytaRixViewModel, so this factory suits
            // only that class.
            return CytaRixViewModel(parentComponent) as T
        }
    }

    companion object {

        fun createFactory(parentComponent: TrialComponent2): ViewModelProvider.Factory {
            return ComponentViewModelFactory(parentComponent)
        }
    }
}
