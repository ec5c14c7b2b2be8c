/*
 * Keeps the CaltaRixComponent alive across fragment recreation and ties its coroutine context to
 * the lifetime of the ViewModel.
 */
package com.zalmefen.trialImpl.pages.details.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.trial.di.TrialComponent2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import trial.details.di.CaltaRixComponent

internal class CaltaRixViewModel(
    parentComponent: TrialComponent2
) : ViewModel() {

    /**
     * A SupervisorJob stops one failed child from cancelling the others, and cancelling it in
     * onCleared stops them all.
     */
    private val scope = SupervisorJob()

    /**
     * Main dispatcher plus scope, so work started in this context runs on the main thread and ends
     * with onCleared.
     */
    val presenter: CaltaRixComponent = parentComponent.prolongationComponent.create(Dispatchers.Main + scope)

    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        fun createFactory(parentComponent: TrialComponent2): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Always builds CaltaRixViewModel, whatever modelClass asks for; use only
                    // for that class.
                    return CaltaRixViewModel(parentComponent) as T
                }
            }

    }

}
