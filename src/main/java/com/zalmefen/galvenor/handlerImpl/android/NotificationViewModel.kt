/*
 * Holds the notification controller across configuration changes. The Dagger component and its
 * controller are built lazily on the first read of controller. Its coroutine context joins
 * AppComponent's osInfo with a SupervisorJob that onCleared cancels.
 */
package com.zalmefen.galvenor.handlerImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.galveNor.handler.NotificationRequest
import app.di2.AppComponent
import kotlinx.coroutines.SupervisorJob
import notificationdi.DaggerNotificationHandlerComponent

class NotificationViewModel(request: NotificationRequest?) : ViewModel() {

    /**
     * A failing child job does not cancel its siblings under this job. Cancelling it in onCleared
     * ends all work started in the controller's coroutine context.
     */
    private val scope = SupervisorJob()
    /**
     * Kotlin's default lazy is synchronized, so the component is created at most once even if
     * controller is read from several threads.
     */
    private val controllerLazy = lazy { createController(this , request) }
    val controller get() = controllerLazy.value

    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        fun createFactory(
            request: NotificationRequest?
        ): ViewModelProvider.Factory = RequestViewModelFactory(request)

        private fun createController(
            viewModel: NotificationViewModel ,
            request: NotificationRequest?
        ) = DaggerNotificationHandlerComponent
            .factory()
            .create(
                diModuleCallbacks = AppComponent.get() ,
                coroutineContext = AppComponent.get().osInfo + viewModel.scope ,
                request = request ,
            )

        private class RequestViewModelFactory(
            private val request: NotificationRequest?
        ) : ViewModelProvider.Factory {
            // The cast is unchecked because this factory always builds a NotificationViewModel,
            // whatever modelClass is asked for. The fragment only asks it for that class.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = NotificationViewModel(
                request = request
            ) as T
        }
    }
}
