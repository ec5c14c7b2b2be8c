/*
 * Subcategory settings covering naming, pricing, offer limits and comment moderation options.
 */
package app.task.entity

/**
 * Every field is nullable, so each read needs a null check or a default value.
 */
data class SubcategoryEntity(
    val id: Long?,
    val hidden: Boolean?,
    val category: Long?,
    val name: String?,
    val nameEn: String?,
    val code: String?,
    val exampleName: String?,
    val exampleTitle: Any?,
    val question: String?,
    val description: String?,
    val hintText: String?,
    val price: Int?,
    val zone: String?,
    val order: Int?,
    val isDefault: Boolean?,
    val minPrice: Int?,
    val averagePrice: Int?,
    val offerPriceDefault: Int?,
    val feeFreePercent: Int?,
    val pendingNewOffersTimeout: Int?,
    val offersCountMin: Int?,
    val useBudget: Boolean?,
    val priceRequired: Boolean?,
    val premodCommentsOption: Int?,
    val postmodCommentsOption: Int?
)
