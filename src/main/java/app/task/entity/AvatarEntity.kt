package app.task.entity

/**
 * Avatar entity.
 */
data class AvatarEntity(
    val id: Long,
    val isPreset: Boolean
)
