package mapper

import api.dto4.ExecutorBadgeDTO
import app.model.ExecutorBadgeAction
import app.model.ExecutorBadgeEntity

/** A badge as the server sends it, as the app shows it: every field carried over. */
fun ExecutorBadgeDTO.toExecutorBadgeEntity() = ExecutorBadgeEntity(
    code = code,
    title = title,
    description = description,
    action = action?.let { ExecutorBadgeAction(it.title, it.url) }
)
