/*
 * Keeps a notification handler's dependency graph alive across configuration changes by holding it
 * in a ViewModel. The graph is built on the first read of component, from the request given to the
 * constructor, and its coroutine work is cancelled when the ViewModel is cleared.
 */
package com.zalmefen.galvenor.handlerImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.galveNor.handler.NotificationRequest
import core.AppDispatchers
import kotlinx.coroutines.O0_2
import notificationdi.DaggerNotificationHandlerComponent
import notificationdi.NotificationHandlerComponent

class NotificationHandlerRetainObject(request: NotificationRequest) : ViewModel() {
    companion object Factory {
        @Suppress("UNCHECKED_CAST")
        fun createFactory(request: NotificationRequest): ViewModelProvider.Factory {
            return ViewModelFactory(request)
        }

        private class ViewModelFactory(
            private val request: NotificationRequest
        ) : ViewModelProvider.Factory {
            /**
             * Ignores modelClass and returns a NotificationHandlerRetainObject cast to T, so this
             * factory only fits requests for this class.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return NotificationHandlerRetainObject(request) as T
            }
        }
    }

    private val scope = O0_2.b()
    /**
     * background() plus scope adds this job to the background dispatcher's context, so the
     * scope.cancel() in onCleared stops work launched in that context.
     */
    val component: NotificationHandlerComponent by lazy {
        DaggerNotificationHandlerComponent.factory()
            .create(
                AppDispatchers.get(),
                AppDispatchers.get().background() + scope,
                request
            )
    }

    override fun onCleared() {
        scope.cancel()
    }
}
