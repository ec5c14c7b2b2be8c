package suggests

/**
 * What the task-creation search shows, kept between its steps: the typed query, the query the
 * found suggestions belong to, the suggestions found for it, the popular ones and the history
 * (the category suggestions the server sends with an empty query).
 */
data class SearchSuggestions(
    var searchQuery: String,
    var searchSuggestsForQuery: String,
    var searchSuggests: List<Suggestion>,
    var popularSuggests: List<Suggestion>,
    var history: List<Suggestion>
) {
    /** One suggestion, its matched parts marked by [highlights]. */
    data class Suggestion(
        val suggestionId: Long,
        val highlights: List<Highlight>,
        val text: String,
        val type: Int,
        val location: String?,
        val subcategoryId: Long?
    )

    /** The characters from [begin] to [end] of a suggestion's text that match the query. */
    data class Highlight(
        val begin: Int,
        val end: Int
    )
}
