/*
 * Handles the task-list tab. A tab position chosen by the user becomes a TaskVariant, which is
 * stored in the shared TaskVariantState and reported as a SoldeFenSwitchEvent. A change in that
 * state, a change in the current profile or a reconnection each leads to updateUi. The stored
 * variant therefore drives both the analytics event and the redraw.
 */
package com.zalmefen.torteDor.pages.tab.tellaNexTab.presentation

import analytics.core.EventHandler
import app.analytics.events.SoldeFenSwitchEvent
import com.zalmefen.analytics.TaskListType
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.torteDor.interactors.TaskVariantState
import com.zalmefen.torteDor.types.TaskVariant
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import profile.ObserveCurrentProfile

internal class TellaNexTabController(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val analyticsManager: EventHandler,
    private val taskVariantContainer: TaskVariantState,
    private val observeCurrentProfile: ObserveCurrentProfile
) : BaseController2(
    defaultCoroutineContext,
    uiUpdater,
    baseControllerDependencies
) {

    init {
        // Refresh the UI whenever the selected variant or the current profile changes
        launch {
            // Both collectors are launched from init, so they run from construction onward and
            // call updateUi for every emitted value.
            taskVariantContainer.variantFlow.collect { updateUi() }
        }
        launch {
            observeCurrentProfile.execute().collect { updateUi() }
        }
    }

    /**
     * The presenter selects tabs by taskVariant.position, so TaskVariant.fromPosition and position
     * must agree for a tapped tab to stay selected.
     */
    fun onTabSelected(position: Int) {
        launchTask {
            val variant = TaskVariant.fromPosition(position)
            when (variant) {
                // In each branch, the variant is stored before the event is logged, inside the
                // same launched task.
                TaskVariant.ALL -> {
                    taskVariantContainer.setVariant(TaskVariant.ALL)
                    analyticsManager.handleEvent(SoldeFenSwitchEvent(TaskListType.ALL))
                }
                TaskVariant.RECOMMENDED -> {
                    taskVariantContainer.setVariant(TaskVariant.RECOMMENDED)
                    analyticsManager.handleEvent(SoldeFenSwitchEvent(TaskListType.RECOMMENDED))
                }
            }
        }
    }

    /**
     * isFirstConnection is ignored, so the first connection and every later reconnection both
     * redraw.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        updateUi()
    }
}
