package app.mapping2

import app.form.dto.Executor2
import app.forms.entities.ExecutorEntity

/**
 * Copies the avatar id and preset flag unchanged into the entity.
 */
fun Executor2.Avatar.map(): ExecutorEntity.AvatarEntity =
    ExecutorEntity.AvatarEntity(id = id, isPreset = isPreset)
