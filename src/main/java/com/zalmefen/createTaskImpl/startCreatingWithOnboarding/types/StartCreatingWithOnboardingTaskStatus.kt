/*
 * The three display statuses a task row can take, chosen by the presenter from task state and
 * offers.
 */
package com.zalmefen.createTaskImpl.startCreatingWithOnboarding.types

enum class StartCreatingWithOnboardingTaskStatus {
    WAITING_FOR_OFFERS,
    SELECT_EXECUTOR,
    CLOSE_TASK
}
