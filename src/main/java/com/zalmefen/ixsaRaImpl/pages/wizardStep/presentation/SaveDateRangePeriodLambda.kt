/*
 * Saves the period choice for a date-range field: it maps the tab position to a DateRangeType,
 * moves the period selector on tab changes, then passes everything to the period saver.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation

import com.zalmefen.ixsaRaImpl.pages.wizardStep.views.dateRangeWithPeriod.Tabs
import com.zalmefen.ixsaRaImpl.types.DateRangeType
import com.zalmefen.presentation.updater.UpdateState

internal class SaveDateRangePeriodLambda(
    private val tabPosition: Int,
    private val updateState: UpdateState,
    private val controller: IxsaRaStepController,
    private val path: String?,
    private val periodCount: Int
) {

    suspend operator fun invoke() {
        // A position that matches neither tab falls back to START_WORK_AT.
        val dateRangeType: DateRangeType = when (tabPosition) {
            Tabs.TAB_START_WORK_AT.position -> DateRangeType.START_WORK_AT
            Tabs.TAB_RANGE.position -> DateRangeType.RANGE
            else -> DateRangeType.START_WORK_AT
        }

        // Only a TabChanged update moves the selector, and it does so before saving.
        if (updateState is IxsaRaStepAction.TabChanged) {
            controller.periodSelector().selectTab(tabPosition)
        }
        // Both start and end flags get this one value: true for TabChanged or PeriodChanged, false
        // for any other update state.
        val isUserAction = updateState is IxsaRaStepAction.TabChanged || updateState is IxsaRaStepAction.PeriodChanged
        controller.periodSaver().execute(
            path = path,
            dateRangeType = dateRangeType,
            periodCount = periodCount,
            isStartPeriodByUserAction = isUserAction,
            isEndPeriodByUserAction = isUserAction
        )
    }

}
