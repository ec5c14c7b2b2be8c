/*
 * Data kinds as a plain enum; each constant is identified only by its name and ordinal.
 */
package com.zalmefen.ixsaRaImpl.types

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
