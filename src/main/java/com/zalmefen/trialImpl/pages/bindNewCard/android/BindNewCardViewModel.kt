/*
 * Holds the bind-card screen's injector across configuration changes. The injector is created
 * lazily on first access from the parent component's payComponent, with the request and a context
 * that includes this ViewModel's SupervisorJob. onCleared cancels that job, ending work started in
 * that context when the screen is closed for good.
 */
package com.zalmefen.trialImpl.pages.bindNewCard.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.trial.bindcard.BindNewCardInjector
import com.zalmefen.trialImpl.pages.bindNewCard.navigation.BindNewCardRequest
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import app.trial.di.TrialComponent2

internal class BindNewCardViewModel internal constructor(
    parentComponent: TrialComponent2,
    private val request: BindNewCardRequest,
) : ViewModel() {

    /**
     * A SupervisorJob keeps one failed child from cancelling its siblings.
     */
    private val scope: CompletableJob = SupervisorJob()

    val component: BindNewCardInjector by lazy { createComponent(parentComponent, this) }

    companion object Factory {
        fun provideFactory(parentComponent: TrialComponent2, request: BindNewCardRequest): ViewModelProvider.Factory =
            BindNewCardViewModelFactory(parentComponent, request)

        class BindNewCardViewModelFactory(
            private val parentComponent: TrialComponent2,
            private val request: BindNewCardRequest,
        ) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                BindNewCardViewModel(parentComponent, request) as T
        }

        private fun createComponent(
            parentComponent: TrialComponent2,
            viewModel: BindNewCardViewModel,
        ): BindNewCardInjector =
            parentComponent.payComponent.create(AppComponent.factory().osInfo + viewModel.scope, viewModel.request)
    }

    override fun onCleared() {
        scope.cancel()
    }

}
