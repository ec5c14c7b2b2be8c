/*
 * Payment kinds; fromSbrFlag picks SBR when the flag is true and CASH otherwise.
 */
package com.zalmefen.analytics

enum class PaymentType(val value: String) {
    SBR("sbr"), CASH("cash");

    companion object {
        fun fromSbrFlag(isSbr: Boolean) = if (isSbr) SBR else CASH
    }
}
