package com.zalmefen.types

/**
 * Unlike DalbeDexStatusType, this enum has no code and no lookup.
 */
enum class DalbeDexStatus {
    UNKNOWN,

    CAN_BE_VALIDATED,

    VALIDATED,

    REJECTED,

    IN_PROGRESS,

    NOT_PERMITTED,
}
