/*
 * Keeps the notification settings dependency graph in a ViewModel so it outlives fragment
 * recreation, builds it through lazyNone with a SupervisorJob scope, and cancels that job once the
 * ViewModel is cleared.
 */
package com.zalmefen.notificationSettingsImpl.android

import androidx.lifecycle.ViewModel
import com.zalmefen.utils.lazyNone
import app.di2.AppComponent
import app.notificationsettings.di.NotificationSettingsComponent
import app.notificationsettings.di.NotificationSettingsComponent2
import kotlinx.coroutines.SupervisorJob

internal class NotificationSettingsGraphViewModel : ViewModel() {

    private val scope = SupervisorJob()

    val graph: NotificationSettingsComponent2 by lazyNone {
        NotificationSettingsComponent.newBuilder().create(
            NotificationSettingsComponent2.Dependencies(scope),
            AppComponent.get()
        )
    }

    override fun onCleared() {
        scope.cancel()
    }
}
