/*
 * Gson-mapped metro station with id, display name, color string and a selected flag, all declared
 * non-null.
 */
package api.dto2

import com.google.gson.annotations.SerializedName

data class MetroStationDTO(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Color")
    val color: String,
    @SerializedName("Selected")
    val selected: Boolean,
)
