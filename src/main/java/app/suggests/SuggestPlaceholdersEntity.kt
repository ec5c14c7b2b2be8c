/*
 * Placeholder suggestion texts paired with the time they were last updated.
 */
package app.suggests

data class SuggestPlaceholdersEntity(
    val suggests: List<String>,
    val lastUpdateTimestamp: Long
)
