/*
 * Two tabs with fixed positions: start-work-at at 0, range at 1.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.views.dateRangeWithPeriod

enum class Tabs(val position: Int) {
    TAB_START_WORK_AT(0),
    TAB_RANGE(1),
}
