/*
 * Maps the selected tab position to a date range type, then saves the range id, that type and the
 * period through the view model.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation

import com.zalmefen.ixsaRaImpl.main.types.DateRangeType
import com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views.Tabs

class SaveDateRangeAction(
    private val tabPosition: Int,
    private val model: IxsaRaStepViewModel,
    private val rangeId: String?,
    private val period: Int,
) {
    suspend operator fun invoke() {
        // A position that matches neither tab falls back to START_WORK_AT, the same as the first
        // tab.
        val dateRangeType = when (tabPosition) {
            Tabs.TAB_START_WORK_AT.position -> DateRangeType.START_WORK_AT
            Tabs.TAB_RANGE.position -> DateRangeType.RANGE
            else -> DateRangeType.START_WORK_AT
        }

        model.saveInfoAboutDateRangeWithPeriod.execute(
            textID = rangeId,
            type = dateRangeType,
            periodType = period,
            false,
            false,
        )
    }
}
