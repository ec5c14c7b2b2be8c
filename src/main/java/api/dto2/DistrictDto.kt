package api.dto2

import com.google.gson.annotations.SerializedName
/**
 * ДТО района
 *
 * @property id Идентификатор района
 * @property name Наименование района
 * @property selected признак выбора
 */
data class DistrictDto(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Selected")
    val selected: Boolean
) {
    /**
     * Labels match the property names, so a log line maps directly to the fields.
     */
    override fun toString() =
        "DistrictDTO(id=$id, name=$name, selected=$selected)"
}
