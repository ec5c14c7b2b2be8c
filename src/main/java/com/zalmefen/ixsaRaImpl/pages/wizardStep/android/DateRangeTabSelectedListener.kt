/*
 * Rebinds the date-range view when a tab is selected, through the same binder as the page listener
 * but tagged with the TabSelected action and using tab.g() as the position. Unlike the page
 * listener, it does not compare against view.currentPosition. It returns early only when the view
 * is not ready or the stored update state is a selection action.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android

import com.google.android.material.tabs.TabLayout
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepAction
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepView
import com.zalmefen.ixsaRaImpl.pages.wizardStep.views.dateRangeWithPeriod.DateRangeWithPeriodView
import com.zalmefen.presentation.updater.UpdateState

import tabs.TabSelectedAdapter

class DateRangeTabSelectedListener internal constructor(
    private val view: DateRangeWithPeriodView,
    private val updateState: UpdateState,
    private val fragment: IxsaRaStepFragment,
    private val info: IxsaRaStepView.DateRangeInitInfo
) : TabSelectedAdapter() {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Until viewReadyToWork is true, tab selections are dropped and are not replayed later.
        if (!view.viewReadyToWork) return

        when (updateState) {
            // Skipped when the update itself came from a page or tab selection
            is IxsaRaStepAction.PageSelected,
            is IxsaRaStepAction.TabSelected -> Unit
            else -> {
                // The page listener makes the same call; only the action and the source of
                // position differ.
                IxsaRaStepFragment.bindDateRangeView(
                    view = view,
                    fragment = fragment,
                    info = info,
                    position = tab.g(),
                    action = IxsaRaStepAction.TabSelected
                )
            }
        }
    }
}
