package app.dto

import dh.c_2

/**
 * Same single "TaskId" shape as RaiseInSearchDTO, but a separate type.
 */
data class RemindForExecutorRequestDTO(
    @c_2("TaskId")
    val taskId: Long
)
