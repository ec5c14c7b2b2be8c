package mapper

import app.dto.TaskItemListDTO
import app.mapper.network.CourierTaskMapper
import app.task.entity.TaskItemListEntity

object TaskItemListMapper {

    /** A page of the task search: its tasks in the server's order and the total count. */
    fun toTaskItemListEntity(dto: TaskItemListDTO): TaskItemListEntity = TaskItemListEntity(
        totalCount = dto.totalCount,
        items = dto.items.map { CourierTaskMapper.toCourierTask(it) },
        insufficientTasksWarning = dto.insufficientTasksWarning
    )
}
