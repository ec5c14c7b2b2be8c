/*
 * Maps each motivation kind to the string key used by the API; findByApiKey needs an exact match
 * and returns null otherwise.
 */
package com.zalmefen.torteDor.pages.list.pages.list.types

enum class MotivationType(private val apiKey: String) {
    NONE("None"),
    VERIFICATION("Verfication"),
    SUBSCRIPTION("Subscription");

    companion object {
        fun findByApiKey(apiKey: String) = entries.firstOrNull { it.apiKey == apiKey }
    }
}
