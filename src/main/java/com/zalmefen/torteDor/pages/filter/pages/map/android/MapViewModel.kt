/*
 * Keeps the map settings component across configuration changes, building it from the parent
 * filter component with a supervisor job that this ViewModel owns.
 */
package com.zalmefen.torteDor.pages.filter.pages.map.android

import androidx.lifecycle.ViewModel

import app.taskfilter.di.TaskFilterComponent

import kotlinx.coroutines.SupervisorJob

import app.di.settingsmap.SettingsMapModule

internal class MapViewModel(
    filterComponent: TaskFilterComponent,
    openFrom: SettingsMapFragment.OpenFrom
) : ViewModel() {
    private val job = SupervisorJob()

    val component = filterComponent.getFilterSettingsModule(
        SettingsMapModule(
            parentJob = job,
            openFrom = openFrom
        )
    )

    /**
     * Cancelling the job here also cancels any coroutine the settings module started as its child.
     */
    override fun onCleared() {
        job.cancel()
    }
}
