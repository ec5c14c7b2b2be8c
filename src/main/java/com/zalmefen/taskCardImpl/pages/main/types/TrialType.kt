/*
 * Lists the three trial kinds, each with a fixed integer code from 0 to 2.
 */
package com.zalmefen.taskCardImpl.pages.main.types

enum class TrialType(val value: Int) {
    FREE(0),
    PAID_WITH_PROLONG(1),
    PAID_WITHOUT_PROLONG(2)
}
