package app.task.entity

/**
 * color is kept as a raw string; nothing here parses it.
 */
data class TaskTagsEntity(
    val text: String,
    val color: String
)
