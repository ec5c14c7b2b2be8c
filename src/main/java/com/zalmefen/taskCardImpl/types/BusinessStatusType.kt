/*
 * Declares three business status values, in the order EMPTY, PENDING, HAS.
 */
package com.zalmefen.taskCardImpl.types

enum class BusinessStatusType {
    EMPTY,
    PENDING,
    HAS
}
