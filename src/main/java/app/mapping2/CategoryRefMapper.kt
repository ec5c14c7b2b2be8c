/*
 * Maps an executor avatar DTO to its entity, keeping id and preset flag.
 */
package app.mapping2

import app.form.dto.ExecutorDTO
import app.forms.entities.ExecutorEntity

fun ExecutorDTO.AvatarDTO.map(): ExecutorEntity.AvatarEntity =
    ExecutorEntity.AvatarEntity(id = id, isPreset = isPreset)
