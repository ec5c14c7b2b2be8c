/*
 * One suggestion item read by Gson: an id, display text and an integer type, plus an optional
 * highlight list, location and subcategory id.
 */
package app.dto

import com.google.gson.annotations.SerializedName
data class TaskSuggestion(
        @SerializedName("SuggestionId") val suggestionId: Long,
        @SerializedName("Highlight") val highlight: List<HighlightDto>?,
        @SerializedName("Text") val text: String,
        @SerializedName("SuggestionType") val suggestionType: Int,
        @SerializedName("Location") val location: String?,
        @SerializedName("SubcategoryId") val subcategoryId: Long?
) {
    /**
     * The highlight list prints through the list's toString, which shows each HighlightDto's own
     * string, or null.
     */
    override fun toString(): String =
        "SoltaZoDTO(suggestionId=$suggestionId, highlight=$highlight, text=$text, " +
            "suggestionType=$suggestionType, location=$location, subcategoryId=$subcategoryId)"
}
