/*
 * Pushes each reducer result to the view. The tab bar is shown only for a verified current user,
 * and the selected tab follows the stored variant's position.
 */
package com.zalmefen.torteDor.pages.tab.tellaNexTab.presentation

import androidx.lifecycle.LifecycleOwner
import presentation.observer.ReducerObserver
import com.zalmefen.torteDor.pages.tab.tellaNexTab.interactors.TellaNexTabReducer
import com.zalmefen.presentation.updater.UpdateReason

internal class TellaNexTabPresenter(
    reducer: TellaNexTabReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: TellaNexTabView
) : ReducerObserver<TellaNexTabReducer.Result>(reducer, lifecycleOwner) {

    /**
     * updateReason is not consulted, so both view calls repeat for every result.
     */
    override fun onResultUpdated(result: TellaNexTabReducer.Result, updateReason: UpdateReason) {
        view.setTabBarVisible(result.currentUserVerified)
        view.selectTab(result.taskVariant.position)
    }
}
