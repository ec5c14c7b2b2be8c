/*
 * Maps one option of a control into ControlGroupEntity.ValuesItem, copying value, text, code,
 * margin, obsolete and the geo and regular flags unchanged; mapControlGroupItem applies it to each
 * option.
 */
package app.mapper

import api.dto.ValuesItemDTO
import com.zalmefen.config.domain.entity.ControlGroupEntity

fun ValuesItemDTO.mapOptionItem(): ControlGroupEntity.ValuesItem {
    return ControlGroupEntity.ValuesItem(
        value = this.value,
        text = this.text,
        notGeo = this.notGeo,
        taskIsNotGeo = this.taskIsNotGeo,
        notRegular = this.notRegular,
        taskIsRegular = this.taskIsRegular,
        code = this.code,
        margin = this.margin,
        obsolete = this.obsolete
    )
}
