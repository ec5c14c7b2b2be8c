/*
 * Keeps one dagger FeedbackEditComponent per screen, built once from the request, a SupervisorJob
 * and the app component. onCleared cancels that job when the ViewModel is finally discarded.
 */
package com.zalmefen.finishTaskImpl.feedbackEdit.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import com.zalmefen.finishTaskImpl.feedbackEdit.navigation.FeedbackEditRequest
import app.feedbackedit.di.DaggerFeedbackEditComponent
import app.feedbackedit.di.FeedbackEditComponent
import app.feedbackedit.di.FeedbackEditModule
import kotlinx.coroutines.SupervisorJob

/**
 * Дагер модель представления
 */
internal class FeedbackEditViewModel(request: FeedbackEditRequest) : ViewModel() {

    /**
     * This job is passed into FeedbackEditModule, and its lifetime matches the ViewModel's.
     */
    private val scope = SupervisorJob()
    val component: FeedbackEditComponent = DaggerFeedbackEditComponent.factory()
        .create(FeedbackEditModule(scope, request), AppComponent.get())

    override fun onCleared() = scope.cancel()

    companion object {
        fun factory(request: FeedbackEditRequest): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    FeedbackEditViewModel(request) as T
            }
    }
}
