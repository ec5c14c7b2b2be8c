/*
 * Holds a recover-password subcomponent created from a parent AuthComponent, so it can use the
 * parent's bindings. Its own module carries a per-ViewModel supervisor job and the request. The
 * subcomponent is built on the first read of component, and the job is cancelled when the
 * ViewModel is cleared. createFactory captures both the parent and the request, so the ViewModel
 * provider can construct it.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import auth.AuthComponent
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.navigation.RecoverPasswordRequest
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import recoverpassword.RecoverPasswordComponent
import recoverpassword.RecoverPasswordModule

class RecoverPasswordRetainObject(
    private val authComponent: AuthComponent,
    private val request: RecoverPasswordRequest
) : ViewModel() {

    /**
     * This job is owned by this ViewModel alone, not by the parent component.
     */
    private val scope: CompletableJob = SupervisorJob()

    val component: RecoverPasswordComponent by lazy {
        // The parent component must exist before the first read; a new subcomponent is created
        // once and then cached by lazy.
        authComponent
            .recoverPasswordComponent()
            .create(
                RecoverPasswordModule(
                    scope = scope,
                    request = request
                )
            )
    }

    override fun onCleared() {
        // The job is cancelled before the base cleanup, ending the subcomponent's child
        // coroutines.
        scope.cancel()
        super.onCleared()
    }

    companion object {
        fun createFactory(
            authComponent: AuthComponent,
            request: RecoverPasswordRequest
        ): ViewModelProvider.Factory {
            return RecoverPasswordRetainObjectFactory(
                authComponent = authComponent,
                request = request
            )
        }

        private class RecoverPasswordRetainObjectFactory(
            private val authComponent: AuthComponent,
            private val request: RecoverPasswordRequest
        ) : ViewModelProvider.Factory {
            /**
             * modelClass is not checked; the object is cast unchecked to T.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return RecoverPasswordRetainObject(
                    authComponent = authComponent,
                    request = request
                ) as T
            }
        }
    }
}
