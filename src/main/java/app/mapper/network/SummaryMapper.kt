package app.mapper.network

import app.dto.DataForCreateTaskDTO
import app.task.entity.BonusesForPayingSettingsEntity
import app.task.entity.DataForCreateTaskEntity
import app.task.entity.DataForCreateTaskTaskEntity

/** What the server prepares for a task being created from a title: the task and the bonus settings. */
object SummaryMapper {

    fun toSummary(dto: DataForCreateTaskDTO): DataForCreateTaskEntity = DataForCreateTaskEntity(
        task = DataForCreateTaskTaskEntity(
            taskGuid = dto.task.taskGuid,
            categoryCode = dto.task.categoryCode,
            subcategoryId = dto.task.subcategoryId,
            name = dto.task.name
        ),
        bonusesForPayingSettings = BonusesForPayingSettingsEntity(
            isActive = dto.bonusesForPayingSettings.isActive,
            maxValue = dto.bonusesForPayingSettings.maxValue
        ),
        amountFieldDisabled = dto.amountFieldDisabled
    )
}
