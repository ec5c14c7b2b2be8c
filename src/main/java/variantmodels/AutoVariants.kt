package variantmodels

/**
 * The variant page's stored list: the chosen model's variants with their titles, in the server's
 * order.
 */
data class AutoVariants(
    val variants: List<Variant>
) {
    data class Variant(
        val id: Long,
        val title: String
    )
}
