/*
 * Turns a SimilarTaskDTO into a SimilarTaskEntity by copying each field as it is. Only the tags
 * list is converted, element by element, through RangeMapper2.toRange.
 */
package app.mapper.network

import app.dto.SimilarTaskDTO
import app.task.entity.SimilarTaskEntity

/**
 * A null tags list stays null rather than empty, so readers of the entity must handle both an
 * empty and a missing list.
 */
object OfferMapper {

    /** A task like the one open, shown under it. */
    fun toOffer(dto: SimilarTaskDTO): SimilarTaskEntity = SimilarTaskEntity(
        id = dto.id,
        name = dto.name,
        categoryCode = dto.categoryCode,
        amount = dto.amount,
        priceRangeId = dto.priceRangeId,
        address = dto.address,
        isSbr = dto.isSbr,
        isBusiness = dto.isBusiness,
        isRegular = dto.isRegular,
        isRecommended = dto.isRecommended,
        budgetMin = dto.budgetMin,
        budgetMax = dto.budgetMax,
        preferInsuredExecutor = dto.preferInsuredExecutor,
        tags = dto.tags?.map { RangeMapper2.toRange(it) }
    )
}
