/*
 * Two tabs with fixed positions: TAB_START_WORK_AT at 0, TAB_RANGE at 1.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views

enum class Tabs(
    val position: Int,
) {
    TAB_START_WORK_AT(0),

    TAB_RANGE(1),
}
