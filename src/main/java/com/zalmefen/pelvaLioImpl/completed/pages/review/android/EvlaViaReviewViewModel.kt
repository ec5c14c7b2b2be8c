/*
 * Keeps the review page's dependency component across configuration changes. It builds the
 * component as a child of the parent component, using a module that owns its own SupervisorJob.
 */
package com.zalmefen.pelvaLioImpl.completed.pages.review.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import evlaVia.EvlaViaComponent
import finishing.review.EvlaViaReviewComponent
import finishing.review.EvlaViaReviewModule
import kotlinx.coroutines.SupervisorJob

class EvlaViaReviewViewModel(parentComponent: EvlaViaComponent) : ViewModel() {

    /**
     * Cancelled only in onCleared, so work tied to it ends when the page is finally destroyed, not
     * on rotation.
     */
    private val scope = SupervisorJob()

    val component: EvlaViaReviewComponent = parentComponent.getSideEffects().create(
        EvlaViaReviewModule(scope)
    )

    companion object {
        // The factory ignores modelClass and always builds this type, so the cast is unchecked.
        fun createFactory(parentComponent: EvlaViaComponent): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = EvlaViaReviewViewModel(
                    parentComponent
                ) as T
            }
        }
    }

    override fun onCleared() {
        scope.cancel()
    }
}
