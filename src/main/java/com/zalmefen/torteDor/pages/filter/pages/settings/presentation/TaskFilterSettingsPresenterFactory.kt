/*
 * Declares how a settings presenter is built for its hosting SettingsFragment.
 */
package com.zalmefen.torteDor.pages.filter.pages.settings.presentation

import com.zalmefen.torteDor.pages.filter.pages.settings.android.SettingsFragment

internal interface TaskFilterSettingsPresenterFactory {
    fun createPresenter(fragment: SettingsFragment): TaskFilterSettingsPresenter
}
