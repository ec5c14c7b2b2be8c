/*
 * Severity levels INFO, WARNING and ERROR, keyed by codes 0, 1 and 2.
 */
package com.zalmefen.messagingImpl.types

enum class InformationMessageType(val value: Int) {
    INFO(0),
    WARNING(1),
    ERROR(2);

    companion object {
        /**
         * A null code or an unknown one such as 3 yields null.
         */
        fun fromValue(value: Int?): InformationMessageType? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
