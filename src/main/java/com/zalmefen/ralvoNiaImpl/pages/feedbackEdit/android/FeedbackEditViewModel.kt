/*
 * Keeps the feedback-edit DI component alive across configuration changes. The component is built
 * once per view model from a module that holds the request and a SupervisorJob. That job is
 * cancelled when the view model is cleared.
 */
package com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.navigation.FeedbackEditRequest
import lanleDex.FeedbackEditComponent
import lanleDex.FeedbackEditComponents
import lanleDex.FeedbackEditModule
import kotlinx.coroutines.SupervisorJob

class FeedbackEditViewModel(request: FeedbackEditRequest) : ViewModel() {

    private val scope = SupervisorJob()

    val component: FeedbackEditComponent = FeedbackEditComponents.builder()
        .create(FeedbackEditModule(scope, request), AppComponent.get())

    override fun onCleared() {
        scope.cancel()
    }

    companion object {

        /**
         * The factory captures the request and ignores modelClass, always returning a
         * FeedbackEditViewModel cast to T.
         */
        fun viewModelFactory(
            request: FeedbackEditRequest
        ) = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return FeedbackEditViewModel(request) as T
            }
        }
    }
}
