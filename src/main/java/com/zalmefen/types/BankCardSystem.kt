/*
 * Identifies a card's payment system from a numeric code, a type name or the card number, and
 * carries the icon and security-code label shown for it; every lookup falls back to UNKNOWN.
 */
package com.zalmefen.types

import icons.Icons

enum class BankCardSystem(val code: Int, val iconId: Int, val securityCodeType: String) {
    UNKNOWN(-1, Icons.UNKNOWN_CARD, "CVC/CVV"),
    MASTER_CARD(1, Icons.MASTER_CARD, "CVC"),
    VISA(2, Icons.VISA, "CVV"),
    MIR(3, Icons.MIR, "CVP"),
    ;

    companion object {
        fun fromCode(code: Int): BankCardSystem =
            entries.firstOrNull { it.code == code } ?: UNKNOWN

        /**
         * Names must match exactly, case included: "visa" yields UNKNOWN.
         */
        fun fromCardType(cardType: String): BankCardSystem =
            when (cardType) {
                "MasterCard" -> MASTER_CARD
                "Mir" -> MIR
                "Visa" -> VISA
                else -> UNKNOWN
            }

        // Detects the payment system by the first digit of the card number.
        fun fromCardNumber(number: String): BankCardSystem =
            when {
                // Only the first character is checked: "4111" gives VISA, "2200" gives MIR, "6011"
                // gives UNKNOWN.
                number.startsWith("5") -> MASTER_CARD
                number.startsWith("4") -> VISA
                number.startsWith("2") -> MIR
                else -> UNKNOWN
            }
    }
}
