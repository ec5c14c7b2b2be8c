/*
 * Drives the task filter screen: it recounts matching tasks whenever the filter settings change,
 * forwards filter actions, and applies the settings when the show-tasks button is clicked. A
 * collector started in init calls updateTaskCount for each change signal, and onViewConnected also
 * calls it on the first connection. Each count run clears the old count and refreshes the UI; only
 * when a place is located does it compute a new count and refresh again. updateJob holds the
 * running count, so a new run cancels the old one and waits for it first.
 */
package com.zalmefen.torteDor.pages.filter.presentation

import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.torteDor.pages.filter.interactors.ApplyTaskFilterSettings
import com.zalmefen.torteDor.pages.filter.interactors.CalculateTasksCount
import com.zalmefen.torteDor.pages.filter.interactors.ClearTasksCount
import com.zalmefen.torteDor.pages.filter.interactors.IsPlaceLocated
import com.zalmefen.torteDor.pages.filter.interactors.SettingsInteractor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

internal class TaskFilterController(
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
    baseControllerDependencies: BaseControllerDependencies,
    private val observeFilterSettingsChanges: SettingsInteractor,
    private val calculateTasksCount: CalculateTasksCount,
    private val applyTaskFilterSettings: ApplyTaskFilterSettings,
    private val clearTasksCount: ClearTasksCount,
    private val isPlaceLocated: IsPlaceLocated
) : BaseController2(
    defaultCoroutineContext,
    updater,
    baseControllerDependencies
),
    TaskFilterRequestHandler {

    /**
     * Null until the first count run; afterwards it holds the latest run, even once that run has
     * finished.
     */
    private var updateJob: Job? = null

    init {
        // Collects change signals for as long as the controller's scope is active; each signal
        // starts a new count run.
        launch {
            observeFilterSettingsChanges
                .changeSignal()
                .collect {
                    updateTaskCount()
                }
        }
    }

    private suspend fun updateTaskCount() {
        // Only one count request runs at a time; the previous one is cancelled first
        updateJob?.cancelAndJoin()
        updateJob = launch {
            clearTasksCount()
            updateUi()
            // Without a located place, the count stays cleared after the first refresh.
            if (isPlaceLocated()) {
                calculateTasksCount()
                updateUi()
            }
        }
    }

    fun onShowTasksClick() {
        launchTask {
            applyTaskFilterSettings()
            // The dialog is cancelled only after the settings have been applied.
            cancelDialog()
        }
    }

    override fun handleRequest(request: FilterAction) {
        sendAction(request)
    }

    /**
     * Reconnections only refresh the UI; only the first connection also starts a count run.
     */
    override fun onViewConnected(isFirstConnection: Boolean) {
        launchTask {
            if (isFirstConnection) {
                updateTaskCount()
            }
            updateUi()
        }
    }
}
