package api.dto2

import dh.c_2

/**
 * ДТО района
 *
 * @property id Идентификатор района
 * @property name Наименование района
 * @property selected признак выбора
 */
data class DistrictDto(
    @c_2("Id")
    val id: Long,
    @c_2("Name")
    val name: String,
    @c_2("Selected")
    val selected: Boolean
) {
    /**
     * Labels match the property names, so a log line maps directly to the fields.
     */
    override fun toString() =
        "DistrictDTO(id=$id, name=$name, selected=$selected)"
}
