/*
 * Holds a NotificationsComponent built lazily from the app dispatchers and a NotificationsModule
 * given this ViewModel's job. onCleared cancels the job before the base cleanup.
 */
package com.zalmefen.notificationsImpl.android

import androidx.lifecycle.ViewModel
import core.AppDispatchers
import kotlinx.coroutines.O0_2
import notificationsDi.DaggerNotificationsComponent
import notificationsDi.NotificationsComponent
import notificationsDi.NotificationsModule

class NotificationsRetainObject : ViewModel() {

    private val job = O0_2.b()

    /**
     * Created once, on the first read, and then reused.
     */
    val component: NotificationsComponent by lazy {
        DaggerNotificationsComponent.factory().create(
            dispatcherProvider = AppDispatchers.get(),
            module = NotificationsModule(job)
        )
    }

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }
}
