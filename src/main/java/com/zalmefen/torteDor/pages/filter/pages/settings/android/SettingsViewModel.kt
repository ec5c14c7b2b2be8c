/*
 * Keeps the settings subcomponent across configuration changes and ties the lifetime of its
 * coroutine job to this ViewModel.
 */
package com.zalmefen.torteDor.pages.filter.pages.settings.android

import androidx.lifecycle.ViewModel
import app.taskfilter.di.TaskFilterComponent
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import app.di.taskfilter.TaskFilterSettingsModule
import app.di.taskfilter.TaskFilterSettingsSubcomponent

internal class SettingsViewModel(
    parentComponent: TaskFilterComponent
) : ViewModel() {

    private val scope: CompletableJob = SupervisorJob()

    val component: TaskFilterSettingsSubcomponent =
        parentComponent.getSearchModule(TaskFilterSettingsModule(scope))

    override fun onCleared() {
        // Cancels the job and its children once the owning fragment is gone for good.
        scope.cancel()
    }
}
