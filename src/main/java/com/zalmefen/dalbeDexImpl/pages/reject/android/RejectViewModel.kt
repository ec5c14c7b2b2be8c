/*
 * Keeps the reject page's component and coroutine job across configuration changes. The component
 * is built on first read from the parent DalbeDexComponent, and the job is cancelled when the view
 * model is cleared.
 */
package com.zalmefen.dalbeDexImpl.pages.reject.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.jalvovel.RejectComponent
import app.welsazo.DalbeDexComponent
import com.zalmefen.utils.lazyNone
import kotlinx.coroutines.SupervisorJob

internal class RejectViewModel(
    private val parentComponent: DalbeDexComponent
) : ViewModel() {

    /**
     * This job is handed to the component's module and cancelled in onCleared.
     */
    private val scope = SupervisorJob()
    private val componentLazy = lazyNone {
        parentComponent.getRejectComponent().create(RejectComponent.Module(scope))
    }
    val component: RejectComponent get() = componentLazy.value

    override fun onCleared() {
        scope.cancel()
    }

    companion object {

        fun createFactory(parentComponent: DalbeDexComponent) = object : ViewModelProvider.Factory {

            override fun <T: ViewModel> create(modelClass: Class<T>): T {
                // The factory gets the parent component from the host fragment's view model.
                return RejectViewModel(parentComponent) as T
            }
        }
    }
}
