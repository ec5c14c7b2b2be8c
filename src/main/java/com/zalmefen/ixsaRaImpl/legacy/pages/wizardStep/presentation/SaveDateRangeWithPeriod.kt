/*
 * Maps a tab position to a date range type and saves it with the period through the save
 * interactor, first telling the event controller about tab selections.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation

import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SaveInfoAboutDateRangeWithPeriod
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.views.dateRangeWithPeriod.Tabs
import com.zalmefen.ixsaRaImpl.legacy.types.DateRangeType
import com.zalmefen.presentation.updater.UpdateReason

internal suspend fun IxsaRaStepController.saveDateRangeWithPeriod(
    position: Int,
    reason: UpdateReason,
    id: String,
    period: Int
) {
    // Any position matching neither tab falls back to START_WORK_AT, the same as the start-work
    // tab.
    val dateRangeType = when (position) {
        Tabs.TAB_START_WORK_AT.position -> DateRangeType.START_WORK_AT
        Tabs.TAB_RANGE.position -> DateRangeType.RANGE
        else -> DateRangeType.START_WORK_AT
    }

    if (reason is IxsaRaEvent.TabSelected) {
        eventController.onTabSelected(position)
    }

    // A tab or page selection counts as a manual change, which clears both range ends; other
    // update reasons leave them as they are.
    val isManualChange = reason is IxsaRaEvent.TabSelected || reason is IxsaRaEvent.PageSelected

    saveInfoAboutDateRangeWithPeriodInteractor.execute(
        wizardStepItemId = id,
        type = dateRangeType,
        period = period,
        isStartRangeCleared = isManualChange,
        isEndRangeCleared = isManualChange
    )
}
