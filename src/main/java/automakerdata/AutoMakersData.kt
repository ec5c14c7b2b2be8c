package automakerdata

/**
 * The makers page's stored list: each car maker's id and title, in the server's order.
 */
data class AutoMakersData(
    val items: List<BriveTroData>
) {
    data class BriveTroData(
        val id: Long,
        val text: String
    )
}
