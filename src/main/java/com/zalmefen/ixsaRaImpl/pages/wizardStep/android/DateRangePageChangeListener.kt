/*
 * Reacts to ViewPager2 page changes in the date-range view by rebinding that view for the new page
 * through the fragment's shared binder, tagged with the PageSelected action. The view, fragment,
 * init info and update state are all fixed at construction, so one listener always binds the same
 * control.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android

import androidx.viewpager2.widget.ViewPager2

import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepAction
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepView
import com.zalmefen.ixsaRaImpl.pages.wizardStep.views.dateRangeWithPeriod.DateRangeWithPeriodView
import com.zalmefen.presentation.updater.UpdateState

class DateRangePageChangeListener internal constructor(
    private val view: DateRangeWithPeriodView,
    private val updateState: UpdateState,
    private val fragment: IxsaRaStepFragment,
    private val info: IxsaRaStepView.DateRangeInitInfo
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        // Reselecting the page already shown does nothing: for example, position 2 while
        // currentPosition is 2 returns here.
        if (view.currentPosition == position) return
        if (!view.viewReadyToWork) return

        // Because updateState never changes, a listener built during a tab- or page-selection
        // update never rebinds.
        when (updateState) {
            is IxsaRaStepAction.TabSelected,
            is IxsaRaStepAction.PageSelected -> Unit
            else -> {
                IxsaRaStepFragment.bindDateRangeView(
                    view = view,
                    fragment = fragment,
                    info = info,
                    position = position,
                    action = IxsaRaStepAction.PageSelected
                )
            }
        }
    }
}
