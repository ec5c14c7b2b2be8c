/*
 * Recommended-task kinds with integer codes; the declaration order does not follow code order.
 */
package com.zalmefen.analytics

import java.io.Serializable

enum class RecomTaskType(val value: Int) : Serializable {
    SIMILAR(2),
    RECOMMENDED_IN_TASK_CARD(1),
    FROM_RECOMMENDED_LIST(3)
}
