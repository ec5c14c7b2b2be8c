/*
 * Keeps the additional-info sign-up component in a ViewModel so that it, and the request it was
 * made from, survive configuration changes. The factory supplies authComponent and the request,
 * the component is built lazily from them plus the scope value, and onCleared cancels the scope.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.android

import additionalinfosignup.AdditionalInfoSignUpComponent
import additionalinfosignup.AdditionalInfoSignUpModule
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import auth.AuthComponent
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.navigation.AdditionalInfoSignUpRequest
import kotlinx.coroutines.O0_2

/*
    Retained object.
    Preserves the dependencies and elements of the screen that need to be kept when the process configuration changes.
 */
class AdditionalInfoSignUpRetainObject(
    private val authComponent: AuthComponent,
    private val request: AdditionalInfoSignUpRequest
) : ViewModel() {

    companion object {
        /**
         * A provider calls this factory's create only when no instance is stored for its owner, so
         * after a configuration change the first request is kept and a newer one passed here is
         * ignored.
         */
        fun createFactory(
            authComponent: AuthComponent,
            request: AdditionalInfoSignUpRequest
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) =
                AdditionalInfoSignUpRetainObject(
                    authComponent,
                    request
                ) as T
        }
    }


    private val scope = O0_2.b()

    private val component by lazy {
        authComponent.additionalInfoSignUp().createComponent(
            AdditionalInfoSignUpModule(
                scope,
                request
            )
        )
    }

    val componentHelper: AdditionalInfoSignUpComponent get() = component

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
}
