/*
 * Suggestion kinds, each with a name string and an integer type code.
 */
package com.zalmefen.analytics

enum class SuggestType(val nameValue: String, val typeValue: Int) {
    POPULAR("popular", 2),
    HISTORY("history", 3),
    SUGGEST("suggest", 1),
    CUSTOM("custom", 0);

    companion object {
        /**
         * Unmatched or null codes fall back to CUSTOM: 2 gives POPULAR, while 7 or null gives
         * CUSTOM.
         */
        fun fromTypeValue(type: Int?): SuggestType = entries.find { it.typeValue == type } ?: CUSTOM
    }
}
