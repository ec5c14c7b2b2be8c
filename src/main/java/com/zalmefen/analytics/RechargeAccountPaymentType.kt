/*
 * Holds a serializable payment type and label, and compares and hashes instances by both strings.
 */
package com.zalmefen.analytics

import java.io.Serializable

class RechargeAccountPaymentType(
        private var type: String,
        private var label: String
) : Serializable {

    override fun hashCode(): Int {
        return type.hashCode() * 31 + label.hashCode()
    }

    /**
     * A blank label is dropped, so type "card" with label " " prints "card", and with label "gold"
     * prints "card gold".
     */
    override fun toString(): String = type + if (!label.isBlank()) " $label" else ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RechargeAccountPaymentType) return false

        if (type != other.type) return false
        if (label != other.label) return false

        return true
    }
}
