/*
 * Carries the URL to open, optional success texts and task id, and how the screen was started,
 * which defaults to START_DEFAULT.
 */
package com.zalmefen.zaldeMex

import com.zalmefen.navigation.requests.ActivityRequest

data class ZaldeMexRequest(
    val url: String,
    val successScreenTitle: String? = null,
    val successScreenDescription: String? = null,
    val taskId: Long? = null,
    val startType: StartType = StartType.START_DEFAULT
) : ActivityRequest {

    enum class StartType {
        START_BY_PUSH,
        START_BY_DEEP_LINK,
        START_BY_FINISH_TASK,
        START_DEFAULT
    }
}
