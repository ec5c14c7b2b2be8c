/*
 * Holds the sign-in flow's dependency component across configuration changes. The component is
 * built lazily from a module that gets this ViewModel's job and request. The job is cancelled when
 * the ViewModel is cleared.
 */
package com.zalmefen.authImpl.webSmsAuth.main.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import com.zalmefen.authImpl.webSmsAuth.main.navigation.WebSmsAuthRequest
import app.di.factories.WebSmsAuthComponent
import app.di.factories.WebSmsAuthComponents
import app.di.factories.WebSmsAuthModule
import kotlinx.coroutines.SupervisorJob

class WebSmsAuthViewModel(
    private val request: WebSmsAuthRequest
) : ViewModel() {

    private val job = SupervisorJob()

    /**
     * It is built on first access and reused for as long as this ViewModel exists.
     */
    internal val component: WebSmsAuthComponent by lazy {
        WebSmsAuthComponents
            .createFactory()
            .create(WebSmsAuthModule(job, request), AppComponent.get())
    }

    override fun onCleared() {
        // Cancelling the job stops work started on it by the component once the screen is gone for
        // good.
        job.cancel()
        super.onCleared()
    }

    companion object {

        fun provideFactory(request: WebSmsAuthRequest): ViewModelProvider.Factory {
            return RequestViewModelFactory(request)
        }

        class RequestViewModelFactory(private val request: WebSmsAuthRequest) : ViewModelProvider.Factory {
            /**
             * The requested class is ignored, so the cast holds only when WebSmsAuthViewModel is
             * the class being requested.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return WebSmsAuthViewModel(request) as T
            }
        }
    }
}
