package mapper

import app.dto.GetTasksStatisticDto
import app.task.entity.TasksStatistic

/** The user's task counts as the server sends them. */
fun toSummary(dto: GetTasksStatisticDto): TasksStatistic =
    TasksStatistic(tasks = dto.tasks, jobs = dto.jobs, offers = dto.offers)
