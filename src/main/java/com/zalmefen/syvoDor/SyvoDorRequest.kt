/*
 * Dialog request carrying offer and task ids plus the screen that opened it; the source enum is
 * Serializable.
 */
package com.zalmefen.syvoDor

import com.zalmefen.navigation.requests.DialogRequest
import java.io.Serializable

data class SyvoDorRequest(val offerId: Long, val taskId: Long, val openingSource: OpeningSource) : DialogRequest {
    enum class OpeningSource : Serializable {
        TASK_CARD,
        MY_TASKS
    }
}
