/*
 * Converts a DTO describing whether a task can be offered into its entity. It copies the counts
 * and flags, parses the state code with TaskState.fromValue and maps an optional budget through
 * PriceMapper.
 */
package app.mapper.network

import app.dto.TaskCanBeOfferedDto
import app.task.entity.TaskCanBeOfferedEntity
import com.zalmefen.types.TaskState

object TaskSummaryMapper {

    /**
     * A missing name becomes an empty string, while budget stays null when absent. Every other
     * field copies unchanged.
     */
    fun toTaskSummary(dto: TaskCanBeOfferedDto): TaskCanBeOfferedEntity {
        return TaskCanBeOfferedEntity(
            availableToInviteCount = dto.availableToInviteCount,
            budget = dto.budget?.let { PriceMapper.toPrice(dto = it) },
            categoryCode = dto.categoryCode,
            categoryName = dto.categoryName,
            creatorId = dto.creatorId,
            id = dto.id,
            isB2B = dto.isB2B,
            isOffered = dto.isOffered,
            isSbr = dto.isSbr,
            maxAvailableToInviteCount = dto.maxAvailableToInviteCount,
            name = dto.name.orEmpty(),
            state = TaskState.fromValue(value = dto.stateCode),
            subcategoryId = dto.subcategoryId,
            totalOffers = dto.totalOffers,
            totalPrice = dto.totalPrice,
            leftOffers = dto.leftOffers
        )
    }
}
