/*
 * Holds a ThreeDsComponent in a ViewModel so that it survives recreation of the 3-D Secure screen.
 * The component is built lazily from the card list parent's threeDs factory and the request. Its
 * context joins the app's main dispatcher with a Job that onCleared cancels. createFactory exists
 * because the constructor needs the parent component and the request.
 */
package com.zalmefen.cardpaymentImpl.pages.threeDs.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cardpaymentparent.CardListParentComponent
import dispatchers.AppDispatchers
import kotlinx.coroutines.Job
import threeds.ThreeDsComponent

class ThreeDsRetainObject(
    parentComponent: CardListParentComponent,
    private val request: ThreeDsFragment.ThreeDsRequest
) : ViewModel() {

    // Cancelled in onCleared, ending the component's work
    private val scope = Job()

    val component: ThreeDsComponent by lazy {
        // The main dispatcher comes from AppDispatchers, not Dispatchers.Main. Adding the Job lets
        // a single cancel stop the component's work.
        parentComponent.threeDsFactory().create(scope = AppDispatchers.get().main + scope, request)
    }

    override fun onCleared() {
        scope.cancel()
    }

    companion object {

        fun createFactory(
            parentComponent: CardListParentComponent,
            request: ThreeDsFragment.ThreeDsRequest
        ): ViewModelProvider.Factory {
            return ViewModelFactory(parentComponent, request)
        }

        private class ViewModelFactory(
            private val parentComponent: CardListParentComponent,
            private val request: ThreeDsFragment.ThreeDsRequest
        ) : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cast is valid only when the caller requests ThreeDsRetainObject, since
                // modelClass is ignored.
                return ThreeDsRetainObject(parentComponent, request) as T
            }
        }
    }
}
