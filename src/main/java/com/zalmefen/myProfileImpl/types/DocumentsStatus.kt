/*
 * Lists the seven status values a documents check can take.
 */
package com.zalmefen.myProfileImpl.types

enum class DocumentsStatus {
    UNKNOWN,
    CAN_VALIDATE,
    IN_PROGRESS,
    VALIDATED,
    REJECTED,
    NOT_PERMITTED,
    REJECTED_FINAL
}
