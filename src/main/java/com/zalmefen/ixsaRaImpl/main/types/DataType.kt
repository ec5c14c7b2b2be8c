/*
 * Value kinds with no attached codes, so only the constant name identifies each one.
 */
package com.zalmefen.ixsaRaImpl.main.types

enum class DataType {
    INT,
    STRING,
    OPTION_VALUE,
    OPTION_VALUES,
    DATE_RANGE,
    ADDRESSES,
    BOOL,
    PRICE,
    GUID,
    DECIMAL
}
