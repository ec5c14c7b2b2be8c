/*
 * Holds the AuthMailruComponent graph in a ViewModel, built on first read of component from the
 * app dispatchers and an AuthMailruModule carrying a supervisor job and the GalveTorRequest. The
 * job is cancelled when the ViewModel is cleared. The provider gets instances through the factory
 * from createFactory, which captures the request.
 */
package com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.navigation.GalveTorRequest
import dispatchers.AppDispatchers
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import mailru.AuthMailruComponent
import mailru.AuthMailruModule
import mailru.DaggerAuthMailruComponent

class GalveTorRetainObject(
    private val request: GalveTorRequest
) : ViewModel() {

    /**
     * A failure in one child of this supervisor job leaves its siblings running.
     */
    private val scope: CompletableJob = SupervisorJob()

    val component: AuthMailruComponent by lazy {
        // The module is passed under the parameter name galveTorModule.
        DaggerAuthMailruComponent.factory()
            .create(
                galveTorModule = AuthMailruModule(
                    scope = scope,
                    request = request
                ),
                dispatcherProvider = AppDispatchers.get()
            )
    }

    override fun onCleared() {
        // Cancelling here ends every coroutine started as a child of the job.
        scope.cancel()
    }

    companion object {
        fun createFactory(
            request: GalveTorRequest
        ): ViewModelProvider.Factory {
            return GalveTorRetainObjectFactory(
                request = request
            )
        }

        private class GalveTorRetainObjectFactory(
            private val request: GalveTorRequest
        ) : ViewModelProvider.Factory {
            /**
             * modelClass is ignored, and the result is cast unchecked to T.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return GalveTorRetainObject(
                    request = request
                ) as T
            }
        }
    }
}
