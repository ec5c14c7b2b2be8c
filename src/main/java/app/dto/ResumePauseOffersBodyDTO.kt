package app.dto

import dh.c_2

/**
 * action is a raw Int code. reason may be null, but taskId is required.
 */
data class ResumePauseOffersBodyDTO(
    @c_2("TaskId")
    val taskId: Long,
    @c_2("Reason")
    val reason: String?,
    @c_2("Action")
    val action: Int,
)
