/*
 * Carries required free text plus an optional suggestion id, suggestion type and subcategory id
 * under lower-case keys.
 */
package app.dto

import com.google.gson.annotations.SerializedName
data class DataForCreateTaskRequestDTO(
    @SerializedName("text")
    val text: String,
    @SerializedName("suggestionId")
    val suggestionId: Long?,
    @SerializedName("suggestionType")
    val suggestionType: Int?,
    @SerializedName("subcategoryId")
    val subcategoryId: Long?,
)
