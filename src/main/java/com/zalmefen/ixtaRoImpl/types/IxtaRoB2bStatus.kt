/*
 * Four status values; their declaration order fixes each ordinal and compareTo result.
 */
package com.zalmefen.ixtaRoImpl.types

enum class IxtaRoB2bStatus {
    EMPTY,
    HAS,
    PENDING,
    UNKNOWN
}
