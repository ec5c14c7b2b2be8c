/*
 * Carries a suggestion's id, text and integer type, plus optional highlight spans, location and
 * subcategory id.
 */
package app.task.entity

data class SoltaZo(
    val suggestionId: Long,
    val highlight: List<HighlightEntity>?,
    val text: String,
    val suggestionType: Int,
    val location: String?,
    val subcategoryId: Long?
)
