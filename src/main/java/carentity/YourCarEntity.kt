/*
 * Holds a chosen car's maker, model and variant as nullable id and text pairs, with a year.
 */
package carentity

data class YourCarEntity(
    val makerId: Long?,
    val makerText: String?,
    val modelId: Long?,
    val modelText: String?,
    val variantId: Long?,
    val variantText: String?,
    val hasVariants: Boolean,
    val year: Int?,
)
