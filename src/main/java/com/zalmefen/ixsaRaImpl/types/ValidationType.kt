/*
 * Validation rule kinds as a plain enum, with no codes or behavior attached.
 */
package com.zalmefen.ixsaRaImpl.types

enum class ValidationType {
    MIN,
    MAX,
    REQUIRED,
    NOT_EMPTY,
    EMAIL,
    MIN_LENGTH,
    MAX_LENGTH,
    SELECTED_VALUE_EXCLUSIVE_OPTIONS,
    SELECTED_VALUES_EXCLUSIVE_OPTIONS,
    PATTERN,
    DATE_RANGE_MAX,
    DATE_RANGE_MIN,
    DATE_RANGE_PERIOD,
    MAX_PRICE,
    MIN_PRICE,
    MAX_SBR_PRICE,
    SBR_IS_NOT_AVAILABLE_FOR_BUSINESS_TASK,
    MIN_PRICE_SBR,
    PRICE_SBR_REQUIRED,
    /**
     * Declared last, so its ordinal is 19; adding a constant before it shifts that ordinal.
     */
    VALIDATION_TYPE_NOT_SUPPORTED
}
