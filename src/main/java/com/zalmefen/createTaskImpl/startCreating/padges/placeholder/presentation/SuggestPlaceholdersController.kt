/*
 * Drives the suggest-placeholder panel: once the view connects, it loads and updates the
 * placeholder set through the interactor and then publishes a Loaded state. Each later request
 * fetches a random placeholder text and publishes it as a Placeholder state. Opening the suggest
 * flow logs the SUGGEST origin before navigating.
 */
package com.zalmefen.createTaskImpl.startCreating.padges.placeholder.presentation

import com.zalmefen.analytics.TaskOrigin
import com.zalmefen.createTask.suggestPlaceholders.interactors.LoadAndUpdateSuggestPlaceholders
import com.zalmefen.createTaskImpl.startCreating.padges.placeholder.interactors.GetRandomSuggestPlaceholder
import com.zalmefen.createTaskImpl.suggests.navigation.SoltaZoRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext
import qi.AnalyticsManager
import ri.TaskOriginEvent

internal class SuggestPlaceholdersController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val analyticsManager: AnalyticsManager,
    private val loadAndUpdateSuggestPlaceholders: LoadAndUpdateSuggestPlaceholders,
    private val getRandomSuggestPlaceholder: GetRandomSuggestPlaceholder
) : BaseController2(
    defaultCoroutineContext,
    updater,
    baseControllerDependencies
) {

    fun openSuggestFlow() {
        // The origin event is logged before navigating, so each open of the suggest flow is
        // counted under SUGGEST.
        analyticsManager.logEvent(TaskOriginEvent(TaskOrigin.SUGGEST))
        navigate(SoltaZoRequest)
    }

    fun requestNextPlaceholder(excludeIndex: Int) {
        launch {
            // excludeIndex is passed unchanged to the interactor, and the chosen text reaches the
            // view only after execute returns.
            val text = getRandomSuggestPlaceholder.execute(excludeIndex)
            updateViewState(SuggestPlaceholdersViewState.Placeholder(text))
        }
    }

    override fun onViewConnected(connected: Boolean) {
        // Only a connect starts loading, and a disconnect does nothing; Loaded is published after
        // execute completes, so the view hears of it only once the update has finished.
        if (connected) launch {
            loadAndUpdateSuggestPlaceholders.execute()
            updateViewState(SuggestPlaceholdersViewState.Loaded)
        }
    }
}
