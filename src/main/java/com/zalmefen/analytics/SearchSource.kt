/*
 * Search sources; ALL_TASKS is reported as "feed" rather than by its name.
 */
package com.zalmefen.analytics

enum class SearchSource(val nameValue: String) {
    ALL_TASKS("feed"), RECOMMENDED("recommended")
}
