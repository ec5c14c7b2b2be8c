package entities

/**
 * The model page's stored list: each model of the chosen maker and year with its title and whether
 * it has variants, in the server's order.
 */
data class AutoModelCache(
    val items: List<CachedAutoModel>
) {
    data class CachedAutoModel(
        val id: Long,
        val text: String,
        val hasVariants: Boolean
    )
}
