/*
 * Enumerates ALL, INCOME and OUTCOME as the choices of a transaction filter.
 */
package com.zalmefen.balanceImpl.main.types

enum class TransactionFilterType {
    ALL,
    INCOME,
    OUTCOME
}
