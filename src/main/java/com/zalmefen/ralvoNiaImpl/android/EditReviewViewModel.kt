/*
 * Holds the dependency graph for one review-editing screen across configuration changes. The first
 * read of controller creates the SupervisorJob scope and builds the EditReviewComponent, whose
 * router gets Dispatchers.Main plus that scope, along with taskId and reviewId. onCleared cancels
 * the scope, which ends coroutines started in that context.
 */
package com.zalmefen.ralvoNiaImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.utils.lazyNone
import app.di2.AppComponent
import app.di2.FcmDependencies
import app.ralvonia.DaggerEditReviewComponent
import app.ralvonia.EditReviewComponent
import di.EditReviewModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal class EditReviewViewModel(private val taskId: Long, private val reviewId: Long) : ViewModel() {
    private val scope by lazyNone { createScope() }
    val controller by lazyNone { createController() }

    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling its siblings or the scope.
     */
    private fun createScope() = SupervisorJob()

    /**
     * Built once per ViewModel; the router receives the combination of Dispatchers.Main and scope.
     */
    private fun createController(): EditReviewComponent = Dispatchers.Main.plus(scope).run {
        val factory = DaggerEditReviewComponent.factory()
        val module = EditReviewModule(EditReviewComponent.EditReviewRouter(this, taskId, reviewId))
        factory.create(AppComponent.get(), FcmDependencies.factory(), module)
    }

    override fun onCleared() = scope.cancel()

    companion object {
        fun createFactory(taskId: Long, reviewId: Long): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // The unchecked cast relies on the provider asking only for EditReviewViewModel, which
            // is how EditReviewFragment requests it.
            override fun <T : ViewModel> create(modelClass: Class<T>) = EditReviewViewModel(taskId, reviewId) as T
        }
    }
}
