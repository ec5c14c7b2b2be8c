/*
 * Keeps a per-screen dependency component across configuration changes and ties its coroutine work
 * to the ViewModel's lifetime. The component is built once from the parent add-offer component
 * with a SupervisorJob and the selected card id, and the fragment fetches it through getComponent.
 */
package com.zalmefen.addOfferImpl.pages.executorCards.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.addOfferImpl.main.di.AddOfferComponent
import app.addOffer.factory.ExecutorCardsComponent
import app.addOffer.factory.ExecutorCardsModule
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

class ExecutorCardsViewModel(
    parentComponent: AddOfferComponent,
    selectedCardId: Long?
) : ViewModel() {
    /**
     * A SupervisorJob, so one failed child does not cancel its siblings.
     */
    private val scope: CompletableJob = SupervisorJob()

    private val component: ExecutorCardsComponent = parentComponent.executorCardsComponent(
        ExecutorCardsModule(
            scope,
            selectedCardId,
        )
    )

    fun getComponent(): ExecutorCardsComponent = component

    override fun onCleared() {
        // Jobs under this scope stop only when the ViewModel is finally cleared, not on rotation.
        scope.cancel()
    }

    companion object {
        fun create(parentComponent: AddOfferComponent, selectedCardId: Long?): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return ExecutorCardsViewModel(
                        parentComponent = parentComponent,
                        selectedCardId = selectedCardId,
                    ) as T
                }
            }
        }
    }
}
