/*
 * Keeps an auth dependency graph in a ViewModel so it outlives the screen instance that requested
 * it. The graph is built on the first read of component, from the app dispatchers and a module
 * holding a supervisor job and the optional navigation action. The job is cancelled when the
 * ViewModel is cleared. Instances come from the factory returned by createFactory.
 */
package com.zalmefen.authImpl.authentication.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import auth.AuthComponent
import auth.AuthModule
import auth.DaggerAuthComponent
import com.zalmefen.navigationMenu.NavigationAction
import dispatchers.AppDispatchers
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

class AuthRetainObject(
    private val navigationAction: NavigationAction?
) : ViewModel() {

    /**
     * A SupervisorJob, so one failed child does not cancel the others. It is passed to AuthModule
     * as its scope.
     */
    private val scope: CompletableJob = SupervisorJob()

    val component: AuthComponent by lazy {
        DaggerAuthComponent.factory()
            .create(
                dispatcherProvider = AppDispatchers.get(),
                authModule = AuthModule(
                    scope = scope,
                    navigationAction = navigationAction
                )
            )
    }

    override fun onCleared() {
        // Cancelling the job also cancels every coroutine started as its child.
        scope.cancel()
    }

    companion object {
        fun createFactory(
            navigationAction: NavigationAction?
        ): ViewModelProvider.Factory {
            return AuthRetainObjectFactory(
                navigationAction = navigationAction
            )
        }

        private class AuthRetainObjectFactory(
            private val navigationAction: NavigationAction?
        ) : ViewModelProvider.Factory {
            /**
             * modelClass is not consulted; the new object is cast unchecked to T.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return AuthRetainObject(
                    navigationAction = navigationAction
                ) as T
            }
        }
    }
}
