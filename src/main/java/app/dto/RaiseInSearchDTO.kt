package app.dto

import dh.c_2

/**
 * Holds one task id, under the annotation string "TaskId".
 */
data class RaiseInSearchDTO(
    @c_2("TaskId")
    val taskId: Long
)
