/*
 * Lists close reasons; only the first carries action 0, the rest carry 1.
 */
package com.zalmefen.taskCardImpl.features.closeTask.main.domain

enum class ReasonType(val action: Int) {
    FOUND_EXECUTOR_IN_YOUDO(0),
    FOUND_EXECUTOR_SOMEHOW(1),
    TASK_IS_NOT_ACTUAL(1),
    NO_OFFERS(1),
    NO_RELEVANT_OFFERS(1),
}
