/*
 * Maps task statistics to TasksStatistic: the DTO's jobs count becomes acceptedTasks, while tasks
 * and offers copy directly.
 */
package app.mapper.network

import app.dto.GetTasksStatisticDto
import app.task.entity.TasksStatistic

internal object SummaryMapper2 {

    fun toSummary(dto: GetTasksStatisticDto): TasksStatistic {
        return TasksStatistic(
            tasks = dto.tasks,
            acceptedTasks = dto.jobs,
            offers = dto.offers
        )
    }
}
