package app.dto

import dh.c_2

/**
 * All three fields are required and non-null. Action is a plain Int, and nothing here checks its
 * range.
 */
data class CloseTaskBodyDTO(
    @c_2("TaskId")
    private val taskId: Long,
    @c_2("Action")
    private val action: Int,
    @c_2("Reason")
    private val reason: String,
)
