/*
 * Holds the notifications Dagger component in a ViewModel so it lasts through configuration
 * changes. It also cancels the SupervisorJob handed to the component's module when the ViewModel
 * is cleared.
 */
package com.zalmefen.notificationsImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import com.zalmefen.notifications.NotificationsRequest
import kotlinx.coroutines.SupervisorJob
import notifications.di.DaggerNotificationsComponent
import notifications.di.NotificationsComponent
import notifications.di.NotificationsModule

internal class NotificationsViewModel(
    private val request: NotificationsRequest,
) : ViewModel() {

    private val scope = SupervisorJob()

    /**
     * Built on first access to component, once per ViewModel, from the app component and a module
     * holding the job and request.
     */
    private val componentLazy = lazy {
        DaggerNotificationsComponent.create().create(
            dependencies = AppComponent.get(),
            module = NotificationsModule(job = scope, request = request),
        )
    }

    val component: NotificationsComponent
        get() = componentLazy.value

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    companion object {

        /**
         * The request is used only when no ViewModel exists yet for the owner. Otherwise
         * ViewModelProvider returns the existing one with its original request.
         */
        fun createFactory(request: NotificationsRequest): ViewModelProvider.Factory {
            return NotificationsViewModelFactory(request = request)
        }

    }

    private class NotificationsViewModelFactory(
        private val request: NotificationsRequest,
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a NotificationsViewModel, so the factory fits only
         * that class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return NotificationsViewModel(request = request) as T
        }
    }
}
