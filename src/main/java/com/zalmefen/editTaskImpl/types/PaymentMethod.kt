/*
 * Lists the three payment methods; SBR and B2B labels get an inline icon.
 */
package com.zalmefen.editTaskImpl.types

enum class PaymentMethod {
    CASH,
    SBR,
    B2B
}
