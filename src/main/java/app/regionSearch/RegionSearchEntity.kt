package app.regionSearch

/**
 * The region page's working copy: the search query and every region with its check, edited in
 * place until the page uploads it.
 */
data class RegionSearchEntity(
    var searchQuery: String,
    val regions: List<Region>,
) {

    data class Region(
        val id: Long,
        val name: String,
        var isSelected: Boolean,
    )
}
