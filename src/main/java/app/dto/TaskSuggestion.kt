package app.dto

import dh.c_2

/**
 * highlight, location and subcategoryId may be null; the other three fields are non-null.
 */
data class TaskSuggestion(
        @c_2("SuggestionId") val suggestionId: Long,
        @c_2("Highlight") val highlight: List<HighlightDto>?,
        @c_2("Text") val text: String,
        @c_2("SuggestionType") val suggestionType: Int,
        @c_2("Location") val location: String?,
        @c_2("SubcategoryId") val subcategoryId: Long?
) {
    override fun toString(): String =
        "SoltaZoDTO(suggestionId=$suggestionId, highlight=$highlight, text=$text, " +
            "suggestionType=$suggestionType, location=$location, subcategoryId=$subcategoryId)"
}
