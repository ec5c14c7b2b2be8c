/*
 * Keeps the additional-info sign-up component for one fragment across configuration changes and
 * hands it a SupervisorJob through the module. Clearing the ViewModel cancels that job.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import auth.additionalinfo.di.AdditionalInfoSignUpComponent
import auth.additionalinfo.di.AdditionalInfoSignUpModule
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.navigation.AdditionalInfoSignUpRequest
import kotlinx.coroutines.SupervisorJob

class AdditionalInfoSignUpViewModel(
    private val authComponent: auth.di.AuthComponent,
    private val request: AdditionalInfoSignUpRequest
) : ViewModel() {

    /**
     * A supervisor job keeps one failing child from cancelling its siblings; it is cancelled only
     * in onCleared.
     */
    private val scope = SupervisorJob()

    /**
     * Built on first access, which is the fragment's onCreate; later reads return the same
     * component.
     */
    val component: AdditionalInfoSignUpComponent by lazy {
        authComponent.signUpFactory.create(
            AdditionalInfoSignUpModule(
               scope,
               request
            )
            )
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    companion object {
        fun createFactory(
            authComponent: auth.di.AuthComponent,
            request: AdditionalInfoSignUpRequest
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // The create method ignores modelClass and always builds this ViewModel, so the cast
            // holds only when this class is the one requested.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                AdditionalInfoSignUpViewModel(authComponent, request) as T
        }
    }
}
