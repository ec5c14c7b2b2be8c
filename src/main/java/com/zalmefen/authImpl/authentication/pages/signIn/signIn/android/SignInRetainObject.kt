/*
 * Keeps one sign-in dependency component alive across configuration changes by holding it in a
 * ViewModel. A caller builds the object through createFactory. The component is built from
 * authComponent, the scope value and the request on the first read of componentHelper. onCleared
 * cancels that scope when the owner is gone for good.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.signIn.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import auth.AuthComponent
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.navigation.SignInRequest
import kotlinx.coroutines.O0_2
import signin.SignInComponent
import signin.SignInModule

/*
    Retained object.
    Preserves the dependencies and elements of the screen that need to be kept when the process configuration changes.
 */
class SignInRetainObject(
    private val authComponent: AuthComponent,
    private val request: SignInRequest
) : ViewModel() {

    companion object {
        fun createFactory(
            authComponent: AuthComponent,
            request: SignInRequest
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {

            // modelClass is ignored and the result is an unchecked cast, so this factory fits only
            // requests for SignInRetainObject.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) =
                SignInRetainObject(
                    authComponent,
                    request
                ) as T
        }
    }


    private val scope = O0_2.b()

    private val component by lazy {
        authComponent.signIn().createComponent(
            SignInModule(
                scope,
                request
            )
        )
    }

    val componentHelper: SignInComponent get() = component

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
}
