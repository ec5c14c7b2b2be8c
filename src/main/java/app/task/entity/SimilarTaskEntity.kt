/*
 * Summary of a related task: id, name, category code and four flags are required, while amount,
 * price range, address, budget bounds, insurance preference and tags may be null.
 */
package app.task.entity

data class SimilarTaskEntity(
    val id: Long,
    val name: String,
    val categoryCode:Long,
    val amount: Int?,
    val priceRangeId: Long?,
    val address: String?,
    val isSbr: Boolean,
    val isBusiness: Boolean,
    val isRegular: Boolean,
    val isRecommended: Boolean,
    val budgetMin: Int?,
    val budgetMax: Int?,
    val preferInsuredExecutor: Boolean?,
    val tags:  List<TaskTags>?,
)
