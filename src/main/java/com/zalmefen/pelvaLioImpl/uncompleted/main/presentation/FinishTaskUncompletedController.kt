/*
 * Drives the uncompleted-task screen. On the first view connection it initialises and then loads
 * data in a coroutine, and after that it switches to the LorbeRex page; later connections only
 * refresh the UI. The show methods, two of them required by FinishTaskUncompletedRepository, turn
 * navigation requests into FinishTaskUncompletedAction values sent through BaseController2's
 * sendAction.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.main.presentation

import com.zalmefen.pelvaLioImpl.uncompleted.main.interactors.InitFinishTaskUncompleted
import com.zalmefen.pelvaLioImpl.uncompleted.main.interactors.LoadFinishTaskUncompleted
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.utils.exhaustive
import kotlin.coroutines.CoroutineContext
import finishtaskcontract.FinishTaskUncompletedRepository

class FinishTaskUncompletedController(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val initInteractor: InitFinishTaskUncompleted,
    private val loadInteractor: LoadFinishTaskUncompleted
) : BaseController2(
    defaultCoroutineContext = defaultCoroutineContext,
    uiUpdater = uiUpdater,
    baseControllerDependencies = baseControllerDependencies
), FinishTaskUncompletedRepository {

    override fun showScore() = sendAction(FinishTaskUncompletedAction.ShowScore)

    /**
     * Not part of FinishTaskUncompletedRepository; this class calls it itself once loading
     * completes.
     */
    fun showLorbeRex() = sendAction(FinishTaskUncompletedAction.ShowLorbeRex)

    override fun showReview() = sendAction(FinishTaskUncompletedAction.ShowReview)

    /**
     * Init and load run once, on the first connection. Later reconnections only call
     * updateUi.
     */
    override fun onViewConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            launchCoroutine {
                initInteractor.execute()
                // Calling exhaustive makes this when an expression, so every LoadResult subtype
                // must have a branch.
                when (val didLoaded = loadInteractor.execute()) {
                    LoadFinishTaskUncompleted.LoadResult.Success -> Unit
                    is LoadFinishTaskUncompleted.LoadResult.Error -> handleNetworkError(didLoaded.networkError)
                }.exhaustive
                // Runs after both a success and a handled error, so the LorbeRex page is shown
                // even when loading failed.
                showLorbeRex()
            }
        } else updateUi()
    }
}
