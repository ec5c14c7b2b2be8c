/*
 * Gson model describing one named control with integer type codes and a list of entries.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * controlData is read from the JSON key Data, and only label may be null.
 */
data class MineRioControlDTO(
    @SerializedName("Name")
    val name: String,
    @SerializedName("Label")
    val label: String?,
    @SerializedName("DataType")
    val dataType: Int,
    @SerializedName("Type")
    val type: Int,
    @SerializedName("Data")
    val controlData: List<MineRioControlDataDTO>,
)
