/*
 * Phone-verification screen view model that builds its own dependency graph during construction.
 * The controller initializer creates a component from the request and the app component, then
 * binds this view model to it. stateHolder and reducer are lateinit, so reading screenResources or
 * uiStateReducer before they are injected throws.
 */
package app.verifyphone.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.phoneverification.di.PhoneVerificationComponent
import app.phoneverification.di.PhoneVerificationComponent2
import app.phoneverification.di.PhoneVerificationModule
import com.zalmefen.phoneVerification.VerifyPhoneNumberRequest
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import javax.inject.Inject

class VerifyPhoneNumberViewModel(
    request: VerifyPhoneNumberRequest
) : BaseComposeScreenViewModel<VerifyPhoneState, VerifyPhoneEvent>() {

    @Inject
    lateinit var stateHolder: ComposeRootDependencies

    @Inject
    lateinit var reducer: VerifyPhoneStateReducer

    /**
     * bindViewModel receives this view model while its constructor is still running.
     */
    val controller: PhoneVerificationComponent2 = PhoneVerificationComponent.builder().create(
        PhoneVerificationModule(request),
        AppComponent.get()
    ).also { it.bindViewModel(this) }

    override val screenResources: ComposeRootDependencies get() = stateHolder

    /**
     * Every event is ignored.
     */
    override fun handleEvent(event: VerifyPhoneEvent) {

    }

    override val uiStateReducer: VerifyPhoneStateReducer get() = reducer

    companion object {
        /**
         * modelClass is not consulted. For any requested class, the factory builds a
         * VerifyPhoneNumberViewModel with the captured request.
         */
        fun create(request: VerifyPhoneNumberRequest): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>) =
                    VerifyPhoneNumberViewModel(request) as T
            }
    }
}
