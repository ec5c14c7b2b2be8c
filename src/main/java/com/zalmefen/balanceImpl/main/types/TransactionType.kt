/*
 * Two-valued sign of a transaction, either PLUS or MINUS.
 */
package com.zalmefen.balanceImpl.main.types

enum class TransactionType {
    PLUS,
    MINUS
}
