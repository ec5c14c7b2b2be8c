/*
 * Keeps the ThreeDs dependency component alive across configuration changes and ties its
 * coroutines to the ViewModel's lifetime.
 */
package com.zalmefen.trialImpl.pages.threeDs.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.threeds.di.ThreeDsComponent
import app.trial.di.TrialComponent2

internal class ThreeDsViewModel constructor(
    parentComponent: TrialComponent2,
    private val request: ThreeDsFragment.ThreeDsRequest
) : ViewModel() {

    /**
     * A SupervisorJob, so one failing child coroutine does not cancel the others; it is joined
     * with Dispatchers.Default to form the component's context.
     */
    private val scope = SupervisorJob()

    /**
     * Built on first access and then reused for the rest of the ViewModel's lifetime.
     */
    val component: ThreeDsComponent by lazy {
        parentComponent.trialInfoComponent.create(
            Dispatchers.Default + scope,
            request
        )
    }

    override fun onCleared() {
        // Cancelling the job cancels every coroutine started in the component's context.
        scope.cancel()
    }

    companion object ThreeDsViewModelFactory {

        private class ThreeDsViewModelProviderFactory(
            private val parentComponent: TrialComponent2,
            private val request: ThreeDsFragment.ThreeDsRequest
        ) : ViewModelProvider.Factory {
            /**
             * Ignores modelClass and always returns a ThreeDsViewModel, cast to T unchecked.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ThreeDsViewModel(
                    parentComponent = parentComponent,
                    request = request
                ) as T
            }
        }

        fun provideViewModelFactory(
            parentComponent: TrialComponent2,
            request: ThreeDsFragment.ThreeDsRequest
        ): ViewModelProvider.Factory {
            return ThreeDsViewModelProviderFactory(
                parentComponent = parentComponent,
                request = request
            )
        }
    }
}
