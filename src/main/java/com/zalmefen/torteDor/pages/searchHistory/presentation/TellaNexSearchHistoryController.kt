/*
 * Drives the search history screen. On the first view connection it collects the search state
 * flow, refreshing the UI before the first emission and on each one; on later connections it
 * refreshes once. Back and item clicks both write a search text through updateSearchTellaNex and
 * then dismiss through tellaNexRouter. Back clears the text to an empty string, while a click puts
 * the chosen request into it.
 */
package com.zalmefen.torteDor.pages.searchHistory.presentation

import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.torteDor.interactors.ObserveSearchTellaNex
import com.zalmefen.torteDor.interactors.UpdateSearchTellaNex
import com.zalmefen.torteDor.presentation.TellaNexListener
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class TellaNexSearchHistoryController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val observeSearchTellaNex: ObserveSearchTellaNex,
    private val updateSearchTellaNex: UpdateSearchTellaNex,
    private val tellaNexRouter: TellaNexListener
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {
    override fun onViewConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            // Only the first connection starts collecting, so reconnecting does not add a second
            // collector to the same flow.
            launch {
                observeSearchTellaNex.execute()
                    .onStart { updateUi() }
                    .collect { updateUi() }
            }
        } else {
            updateUi()
        }
    }

    fun onBackPressed() {
        launchTask {
            // The text is written before onDismiss is called, because both steps run in order
            // inside one task.
            updateSearchTellaNex.updateSearchText("")
            tellaNexRouter.onDismiss()
        }
    }

    fun onItemClicked(text: String) {
        launchTask {
            updateSearchTellaNex.updateSearchText(text)
            tellaNexRouter.onDismiss()
        }
    }
}
