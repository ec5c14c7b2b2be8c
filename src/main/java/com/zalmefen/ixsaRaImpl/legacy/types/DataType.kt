/*
 * Names ten data kinds; the entries carry no explicit value.
 */
package com.zalmefen.ixsaRaImpl.legacy.types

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
