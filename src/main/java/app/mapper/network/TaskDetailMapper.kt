package app.mapper.network

import app.dto.TasksListItem
import app.task.entity.TaskBudgetEntity
import app.task.entity.TaskVariant2
import app.task.entity.TasksItem
import com.zalmefen.types.TaskState

object TaskDetailMapper {

    /**
     * taskName takes the DTO's name. link and taskInfo stay null when location or permissions are
     * missing.
     */
    fun toTaskDetail(dto: TasksListItem): TasksItem {
        // budget may be null. In that case the entity's min and max are both null, while
        // commission is still taken from priceDetails.
        val budget = dto.budget
        return TasksItem(
            taskId = dto.taskId,
            solutionId = dto.solutionId,
            categoryCode = dto.categoryCode,
            subcategoryId = dto.subcategoryId,
            taskName = dto.name,
            isRecommended = dto.isRecommended,
            isRegular = dto.isRegular,
            taskVariant = TaskVariant2(
                state = TaskState.fromValue(dto.stateCode),
                // Non-positive dates are treated as absent
                dateNeedBegin = dto.dateNeedBegin?.takeIf { it > 0 },
                dateNeedEnd = dto.dateNeedEnd?.takeIf { it > 0 },
                taskTimeType = dto.taskTimeType
            ),
            budget = TaskBudgetEntity(
                commission = dto.priceDetails.commission,
                min = budget?.min,
                max = budget?.max
            ),
            isSbr = dto.isSbr,
            isB2B = dto.isB2B,
            link = dto.location?.let { RangeMapper.toRange(it) },
            taskInfo = dto.permissions?.let { TaskInfoMapper.toTaskInfo(dto = it) },
            solutionsCount = dto.solutionsCount,
            newSolutionsCount = dto.newSolutionsCount
        )
    }
}
