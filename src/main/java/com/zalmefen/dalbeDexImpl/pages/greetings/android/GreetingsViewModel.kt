/*
 * Keeps the greetings subcomponent alive across configuration changes. It creates the subcomponent
 * from the parent component the first time it is read and gives it a SupervisorJob that lasts as
 * long as this ViewModel, and onCleared cancels that job.
 */
package com.zalmefen.dalbeDexImpl.pages.greetings.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.utils.lazyNone
import app.welsazo.DalbeDexComponent
import greetings.GreetingsSubcomponent
import kotlinx.coroutines.SupervisorJob

internal class GreetingsViewModel(
    private val parentComponent: DalbeDexComponent
) : ViewModel() {

    companion object {
        /**
         * Ignores modelClass and always builds a GreetingsViewModel, hence the unchecked cast.
         */
        fun createFactory(parentComponent: DalbeDexComponent) = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = GreetingsViewModel(parentComponent) as T
        }
    }

    /**
     * As a SupervisorJob, a failing child does not cancel its siblings.
     */
    private val scope = SupervisorJob()

    private fun createComponent(viewModel: GreetingsViewModel) = parentComponent
        .getReviewComponent()
        .create(GreetingsSubcomponent.Module(viewModel.scope))

    private val lazyComponent = lazyNone { createComponent(this) }

    val component: GreetingsSubcomponent
        get() = lazyComponent.value

    override fun onCleared() {
        // Cancelling here stops all work tied to the subcomponent's scope when the owning fragment
        // is finally destroyed.
        scope.cancel()
    }
}
