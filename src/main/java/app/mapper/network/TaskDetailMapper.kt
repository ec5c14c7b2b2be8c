package app.mapper.network

import app.dto.TasksListItemDTO
import app.task.entity.TaskBudgetEntity
import app.task.entity.TaskVariantEntity
import app.task.entity.TasksItem
import com.zalmefen.types.TaskState

object TaskDetailMapper {

    /**
     * name takes the DTO's name. location and permissions stay null when location or permissions are
     * missing.
     */
    fun toTaskDetail(dto: TasksListItemDTO): TasksItem {
        // budget may be null. In that case the entity's min and max are both null, while
        // the total price is still taken from priceDetails.
        val budget = dto.budget
        return TasksItem(
            taskId = dto.id,
            offerId = dto.solutionId,
            categoryId = dto.categoryCode,
            subcategoryId = dto.subcategoryId,
            name = dto.name,
            isRecommended = dto.isRecommended,
            isRegular = dto.isRegular,
            taskVariant = TaskVariantEntity(
                taskState = TaskState.fromValue(dto.stateCode),
                // Non-positive dates are treated as absent
                startTime = dto.dateNeedBegin?.takeIf { it > 0 },
                endTime = dto.dateNeedEnd?.takeIf { it > 0 },
                taskTimeType = dto.taskTimeType
            ),
            budget = TaskBudgetEntity(
                totalPrice = dto.priceDetails.totalPriceAsInt,
                min = budget?.min,
                max = budget?.max
            ),
            isSbr = dto.isSbr,
            isB2b = dto.isB2B,
            location = dto.location?.let { RangeMapper.toRange(it) },
            permissions = dto.permissions?.let { TaskInfoMapper.toTaskInfo(dto = it) },
            offersCount = dto.solutionsCount,
            newOffersCount = dto.newSolutionsCount
        )
    }
}
