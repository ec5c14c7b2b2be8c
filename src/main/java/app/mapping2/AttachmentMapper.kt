/*
 * Copies an option DTO's value, label, editability, icon and text one to one into an OptionEntity.
 */
package app.mapping2

import app.form.dto.OptionDTO
import app.forms.entities.OptionEntity

fun OptionDTO.map(): OptionEntity {
    return OptionEntity(
        value = value,
        label = label,
        isEditable = isEditable,
        icon = icon,
        text = text
    )
}
