/*
 * Gives each tab of the date range pager its index in the tabs and the pager.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.views.dateRangeWithPeriod

internal enum class Tabs(val position: Int) {
    TAB_START_WORK_AT(0),
    TAB_RANGE(1)
}
