/*
 * Copies a task budget from BudgetDTO into BudgetEntity field by field, keeping the id, type,
 * order, both bounds and both descriptions unchanged.
 */
package app.mapper.network

import app.dto.BudgetDTO
import app.task.entity.BudgetEntity

object PriceMapper {

    fun toPrice(dto: BudgetDTO): BudgetEntity = BudgetEntity(
        id = dto.id,
        type = dto.type,
        order = dto.order,
        min = dto.min,
        max = dto.max,
        descriptionShort = dto.descriptionShort,
        description = dto.description
    )
}
