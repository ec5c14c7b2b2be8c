/*
 * Region search state; the query and selection flags can be changed in place.
 */
package app.regionSearch

data class RegionEntity(
  var searchQuery: String,
  val regions: List<Region>,
) {
  data class Region(
    val id: Long,
    val name: String,
    var isSelected: Boolean
  )
}
