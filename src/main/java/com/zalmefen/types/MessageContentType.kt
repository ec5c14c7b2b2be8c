/*
 * Maps integer content types to IMAGE (1) or VIDEO (2); any other value yields UNKNOWN.
 */
package com.zalmefen.types

enum class MessageContentType(val type: Int) {
    UNKNOWN(-1),
    IMAGE(1),
    VIDEO(2),
    ;

    companion object {
        fun fromType(type: Int): MessageContentType =
            entries.firstOrNull { it.type == type } ?: UNKNOWN
    }
}
