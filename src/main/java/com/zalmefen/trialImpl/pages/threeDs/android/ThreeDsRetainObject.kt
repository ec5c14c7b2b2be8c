/*
 * Keeps a ThreeDsComponent in a ViewModel so that it outlives configuration changes. The component
 * is built lazily on first access from the parent component's factory. Its coroutine context
 * combines the app dispatcher with this object's own SupervisorJob, and clearing the ViewModel
 * cancels that job. The companion factory lets a ViewModelProvider build it with the request.
 */
package com.zalmefen.trialImpl.pages.threeDs.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import bindcard.BindNewCardParentComponent
import dispatchers.AppDispatchers
import kotlinx.coroutines.SupervisorJob
import threeds.ThreeDsComponent

class ThreeDsRetainObject(
    parentComponent: BindNewCardParentComponent,
    private val request: ThreeDsFragment.ThreeDsRequest
) : ViewModel() {

    /**
     * A supervisor job keeps one failing child from cancelling its siblings. It is cancelled in
     * onCleared.
     */
    private val scope = SupervisorJob()

    private val componentLazy = lazy {
        parentComponent.threeDsComponentFactory()
            .create(
                AppDispatchers.DispatcherProvider.instance().dispatcher() + scope,
                request
            )
    }

    val component: ThreeDsComponent by componentLazy

    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        fun createFactory(
            parentComponent: BindNewCardParentComponent,
            request: ThreeDsFragment.ThreeDsRequest
        ): ViewModelProvider.Factory {
            return RetainObjectFactory(parentComponent, request)
        }

        private class RetainObjectFactory(
            private val parentComponent: BindNewCardParentComponent,
            private val request: ThreeDsFragment.ThreeDsRequest
        ) : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Ignores modelClass and always returns this type.
                return ThreeDsRetainObject(parentComponent, request) as T
            }
        }
    }
}
