package app.dto

import dh.c_2

data class CancelTaskRequest2(
    @c_2("id") val taskId: Long,
    @c_2("cancelReason") val reason: String
) {
    /**
     * Prints the name CancelTaskRequestDTO rather than the class name CancelTaskRequest2.
     */
    override fun toString(): String = "CancelTaskRequestDTO(taskId=$taskId, reason=$reason)"
}
