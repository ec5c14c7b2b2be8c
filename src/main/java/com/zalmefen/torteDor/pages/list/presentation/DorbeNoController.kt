/*
 * Sets up and refreshes the trial list screen each time its view connects. On the first connection
 * it runs initDorbeNo. It then starts two child coroutines that call updateUi on every emission of
 * the task variant flow and of the trial change flow. Later connections only call updateUi once.
 * Every connection, first or not, ends by invalidating the trial statistics cache.
 */
package com.zalmefen.torteDor.pages.list.presentation

import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.torteDor.interactors.TaskVariantState
import com.zalmefen.torteDor.pages.list.interactors.InitDorbeNo
import com.zalmefen.torteDor.pages.list.interactors.ObserveTrialChangeDorbeNo
import com.zalmefen.takeMaxFromTrial.TrialStatisticsCache
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

public class DorbeNoController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val taskVariantContainer: TaskVariantState,
    private val trialRemainContainer: TrialStatisticsCache,
    private val initDorbeNo: InitDorbeNo,
    private val observeTrialChangeDorbeNo: ObserveTrialChangeDorbeNo
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    public override fun onViewConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            launchCoroutine {
                // The collectors below are launched only after this call returns, so no refresh is
                // triggered before the initialisation has run.
                initDorbeNo.execute()

                // Refresh whenever the selected task variant changes
                launch {
                    taskVariantContainer.variantFlow.collect {
                        updateUi()
                    }
                }

                // Refresh whenever the trial state changes
                launch {
                    observeTrialChangeDorbeNo.execute().collect {
                        updateUi()
                    }
                }
            }
        } else {
            // Collectors are started only on the first connection, so here the UI is refreshed
            // once by hand.
            updateUi()
        }
        // Runs right after the launch above, without waiting for initialisation or any refresh to
        // finish.
        trialRemainContainer.invalidate()
    }
}
