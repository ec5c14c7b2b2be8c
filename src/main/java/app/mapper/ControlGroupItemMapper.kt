/*
 * Converts one control DTO into ControlGroupEntity.Control, copying most fields, mapping each
 * option with mapOptionItem and translating the integer type code into an enum. A null values list
 * stays null rather than becoming empty.
 */
package app.mapper

import api.dto.ControlDTO
import com.zalmefen.config.domain.entity.ControlGroupEntity

fun ControlDTO.mapControlGroupItem(): ControlGroupEntity.Control {
    return ControlGroupEntity.Control(
        order = this.order,
        propertyName = this.propertyName,
        parentControl = this.parentControl,
        defaultValue = this.defaultValue,
        type = when (this.type) {
            // Codes 1 to 5 map in order to SINGLE_CHOICE, MULTI_CHOICE, INT, DOUBLE and PARENT;
            // any other code, such as 0 or 6, becomes UNKNOWN instead of failing.
            1 -> ControlGroupEntity.Type.SINGLE_CHOICE
            2 -> ControlGroupEntity.Type.MULTI_CHOICE
            3 -> ControlGroupEntity.Type.INT
            4 -> ControlGroupEntity.Type.DOUBLE
            5 -> ControlGroupEntity.Type.PARENT
            else -> ControlGroupEntity.Type.UNKNOWN
        },
        obsolete = this.obsolete,
        isRegular = this.isRegular,
        values = this.values?.map { it.mapOptionItem() },
        text = this.text,
        code = this.code,
        isGeo = this.isGeo,
        nullable = this.nullable,
    )
}
