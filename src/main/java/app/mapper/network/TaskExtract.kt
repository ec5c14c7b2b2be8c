package app.mapper.network

import com.zalmefen.network.domain.tasks.entities.TaskEntity
import dto.TaskDTO

/** The saved task as the server returns it, mapped to the task the app shows. */
fun TaskDTO.extract(): TaskEntity = TaskMapper2.toTaskEntity(this)
