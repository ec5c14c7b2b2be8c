package com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.solnovik.di.IxlaRiaComponent
import com.zalmefen.taskCardImpl.features.ixlaRia.navigation.IxlaRiaRequest
import kotlinx.coroutines.SupervisorJob
import melvoVia.ZendaLixSelectionComponent
import melvoVia.ZendaLixSelectionModule

/**
 * Builds the selection page's component as a child of IxlaRiaComponent through its router
 * factory, carrying the request and this view model's scope.
 */
class ZendaLixSelectionViewModel(
    request: IxlaRiaRequest,
    parentComponent: IxlaRiaComponent,
) : ViewModel() {

    /**
     * Passed as parentScope to ZendaLixSelectionModule; work in the page's graph runs under it.
     */
    private val scope = SupervisorJob()
    private val component: ZendaLixSelectionComponent

    fun getComponent(): ZendaLixSelectionComponent = component

    init {
        component = parentComponent.routerFactory.create(
            ZendaLixSelectionModule(
                job = scope,
                request = request,
            )
        )
    }

    override fun onCleared() {
        // Cancelling here stops coroutines started through the component once the view model is
        // cleared.
        scope.cancel()
    }

    companion object ZendaLixSelectionViewModelProvider {
        class ZendaLixSelectionViewModelFactory(
            private val request: IxlaRiaRequest,
            private val parentComponent: IxlaRiaComponent,
        ) : ViewModelProvider.Factory {

            /**
             * Ignores modelClass and always returns a new ZendaLixSelectionViewModel; the cast
             * is unchecked, so request only this class.
             */
            override fun <T: ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return ZendaLixSelectionViewModel(
                    request = request,
                    parentComponent = parentComponent,
                ) as T
            }
        }

        /**
         * The factory keeps request and parentComponent. Each create call builds a new view model
         * and with it a new component.
         */
        fun createFactory(
            request: IxlaRiaRequest,
            parentComponent: IxlaRiaComponent,
        ): ViewModelProvider.Factory {
            return ZendaLixSelectionViewModelFactory(
                request = request,
                parentComponent = parentComponent,
            )
        }
    }
}
