package suggestions

/**
 * The text typed into the filter's address search.
 */
data class LocationEntity(val query: String)
