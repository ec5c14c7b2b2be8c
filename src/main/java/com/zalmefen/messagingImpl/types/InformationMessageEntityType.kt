/*
 * Maps integer codes 0 and 1 to the URL and BOLD entity kinds.
 */
package com.zalmefen.messagingImpl.types

enum class InformationMessageEntityType(val value: Int) {
    URL(0),
    BOLD(1);

    companion object {
        /**
         * Linear search over entries; an unknown code such as 5 returns null instead of throwing.
         */
        fun fromValue(value: Int): InformationMessageEntityType? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
