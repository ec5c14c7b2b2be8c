/*
 * Declares the notification settings component: its factory takes a job plus the app component,
 * and the built component exposes the presenter factory and injects the settings fragment.
 */
package app.notificationsettings.di

import app.di2.AppComponent
import com.zalmefen.notificationSettingsImpl.android.NotificationSettingsFragment
import com.zalmefen.notificationSettingsImpl.presentation.NotificationSettingsPresenterFactory
import kotlinx.coroutines.Job

interface NotificationSettingsComponent2 {
	data class Dependencies(
			val job: Job
	)

	val presenterFactory: NotificationSettingsPresenterFactory

	fun inject(fragment: NotificationSettingsFragment)

	interface Factory {
		fun create(dependencies: Dependencies, appDependencies: AppComponent): NotificationSettingsComponent2
	}
}
