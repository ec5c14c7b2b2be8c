/*
 * Encodes a boolean as an integer flag: 1 for true, 0 for false.
 */
package com.zalmefen.analytics

enum class AnalyticsBoolean(val value: Int) {
    TRUE(1),
    FALSE(0);

    companion object {
        fun fromBoolean(isTrue: Boolean) = if (isTrue) TRUE else FALSE
    }
}
