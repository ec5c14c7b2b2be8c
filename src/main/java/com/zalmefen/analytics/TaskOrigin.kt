/*
 * Task origins, each mapped to a lowercase snake_case string value, from suggestion to deep-link
 * landing.
 */
package com.zalmefen.analytics

enum class TaskOrigin(val value: String) {
    SUGGEST("suggest"),
    CONTINUATION("continuation"),
    COPY("copy"),
    REPEAT("repeat"),
    MANUAL("manual"),
    NEXT_TASK_RECOMMENDATION("next_task_recommendation"),
    DEEP_LINK_LANDINGS("deep_link_landings")
}
