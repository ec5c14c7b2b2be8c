/*
 * Fixed set of screen kinds a notification can lead to, from task, balance and validation screens
 * to a web page, plus NONE.
 */
package com.zalmefen.notificationsImpl.types

enum class NotificationTransitionScreen {
    TASK_REVIEW,
    TASK_OFFER,
    TASK,
    BALANCE,
    PROFILE,
    CHANGE_PASSWORD,
    PACKAGES,
    VERIFICATION,
    VALIDATION_SUCCEED,
    VALIDATION_FAILED,
    VALIDATION_FINALLY_REJECTED,
    DOCUMENT_VALIDATION,
    PAYMENT_FAILED,
    REFUND_FAILED,
    WEB_PAGE,
    ARBITRATION_FORM,
    NONE
}
