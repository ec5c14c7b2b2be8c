/*
 * Maps one entry with Id, Text and an Int Order from JSON.
 */
package app.dto

import com.google.gson.annotations.SerializedName
data class LorbeRexDTO(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("Text")
    val text: String,
    @SerializedName("Order")
    val order: Int,
)
