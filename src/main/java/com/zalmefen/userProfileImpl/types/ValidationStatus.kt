package com.zalmefen.userProfileImpl.types

/**
 * Only two states exist, and there is no separate failed state.
 */
enum class ValidationStatus {
    UNKNOWN,      // Статус неизвестен
    VALIDATED     // Проверен
}
