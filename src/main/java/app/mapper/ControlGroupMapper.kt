/*
 * Maps a control group DTO, passing category, subcategories and cities through and converting
 * every control in order with mapControlGroupItem.
 */
package app.mapper

import api.dto.ControlGroupDTO
import com.zalmefen.config.domain.entity.ControlGroupEntity

fun ControlGroupDTO.mapControlGroup(): ControlGroupEntity {
    return ControlGroupEntity(
        category = this.category,
        subcategories = this.subcategories,
        controls = this.controls.map { it.mapControlGroupItem() },
        cities = this.cities,
    )
}
