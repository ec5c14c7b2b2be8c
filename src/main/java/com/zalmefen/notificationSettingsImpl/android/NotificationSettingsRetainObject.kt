/*
 * Keeps a NotificationSettingsComponent in a ViewModel, built on first use from the app
 * dispatchers and a JobModule wrapping this object's job. That job is cancelled in onCleared when
 * the ViewModel is discarded.
 */
package com.zalmefen.notificationSettingsImpl.android

import androidx.lifecycle.ViewModel
import com.zalmefen.utils.createLazy
import core.AppDispatchers
import kotlinx.coroutines.O0_2
import notificationSettingsDi.DaggerNotificationSettingsComponent
import notificationSettingsDi.NotificationSettingsComponent

class NotificationSettingsRetainObject : ViewModel() {

    private val job = O0_2.b()

    val component: NotificationSettingsComponent by createLazy {
        DaggerNotificationSettingsComponent.factory().create(
            jobModule = NotificationSettingsComponent.JobModule(job),
            dispatcherProvider = AppDispatchers.get()
        )
    }

    override fun onCleared() {
        job.cancel()
    }
}
