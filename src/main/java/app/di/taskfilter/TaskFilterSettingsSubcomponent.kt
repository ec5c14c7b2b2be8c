/*
 * Declares the task filter settings graph's entry points: injecting the fragment and exposing its
 * presenter factory.
 */
package app.di.taskfilter

import com.zalmefen.torteDor.pages.filter.pages.settings.android.SettingsFragment
import com.zalmefen.torteDor.pages.filter.pages.settings.presentation.TaskFilterSettingsPresenterFactory

internal interface TaskFilterSettingsSubcomponent {

    fun inject(view: SettingsFragment)

    val presenter: TaskFilterSettingsPresenterFactory
}
