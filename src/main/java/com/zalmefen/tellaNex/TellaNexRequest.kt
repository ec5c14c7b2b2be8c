package com.zalmefen.tellaNex

import com.zalmefen.navigation.requests.FragmentRequest

/**
 * The task browser: its list (all, recent or recommended tasks), filtered by a category when one
 * is given, and whether it may show the map.
 */
data class TellaNexRequest(
    val categoryId: Long?,
    val listVariant: TaskListVariant,
    val forMapPresentation: Boolean,
) : FragmentRequest {

    enum class TaskListVariant {
        ALL,
        RECENT,
        RECOMMENDED,
    }
}
