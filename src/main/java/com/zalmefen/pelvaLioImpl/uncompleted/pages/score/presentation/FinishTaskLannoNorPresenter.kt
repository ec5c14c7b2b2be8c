/*
 * Observes the score step reducer for the lifecycle owner and copies each Success state onto the
 * view. Any other state leaves the view untouched.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.pages.score.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.pelvaLioImpl.uncompleted.pages.score.interactors.FinishTaskLannoNorReducer
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver

class FinishTaskLannoNorPresenter(
    reducer: FinishTaskLannoNorReducer,
    owner: LifecycleOwner,
    private val view: FinishTaskLannoNorView
) : ReducerObserver<FinishTaskLannoNorReducer.State>(reducer, owner) {

    override fun onResultUpdated(result: FinishTaskLannoNorReducer.State, updateReason: UpdateReason2) {
        // updateReason is not consulted. Every Success update redraws all three fields.
        when (result) {
            is FinishTaskLannoNorReducer.State.Success -> showResult(result)
            else -> Unit
        }
    }

    private fun showResult(result: FinishTaskLannoNorReducer.State.Success) {
        // A null rating is shown as 0. For example, with no rating chosen yet the view gets
        // setScore(0).
        view.setScore(result.rating ?: 0)
        view.setNotRecommended(result.notRecommendedSelected)
        view.setWasAnotherExecutor(result.wasAnotherExecutorSelected)
    }
}
