/*
 * Creates and owns the BalanceReplenishmentSubcomponent for the replenishment success page. Its
 * coroutine job lives as long as this ViewModel.
 */
package com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.welsazo.DalbeDexComponent
import com.zalmefen.utils.lazyNone
import dalbedex.BalanceReplenishmentSubcomponent
import kotlinx.coroutines.SupervisorJob

internal class DalbeDexSuccessBalanceReplenishmentViewModel(
    private val parentComponent: DalbeDexComponent
) : ViewModel() {
    private val scope = SupervisorJob()
    /**
     * Building the subcomponent is deferred until component is first read, which the fragment does
     * in injectDependencies.
     */
    private val lazyComponent = lazyNone {
        // The same scope that onCleared cancels is handed to the subcomponent's module.
        parentComponent.getDataComponent().create(BalanceReplenishmentSubcomponent.Module(scope))
    }

    val component get() = lazyComponent.value

    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        /**
         * Every call returns a new factory, and each factory closes over the given
         * parentComponent. The modelClass argument is never checked.
         */
        fun createFactory(parentComponent: DalbeDexComponent): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    DalbeDexSuccessBalanceReplenishmentViewModel(parentComponent) as T
            }
        }
    }
}
