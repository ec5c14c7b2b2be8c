/*
 * Looks up one stored task by id while holding the DataLocker and turns it into a details result.
 * Only the repository read happens under the lock. The search and mapping run after unlock, on the
 * snapshot that was read.
 */
package com.zalmefen.tasksListImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.types.TaskState
import com.zalmefen.utils.log
import app.task.entity.TasksItem
import tasksList.data.TasksListRepositoryImpl

/** Получает данные задания для работы в деталке, из сохраненных данных в Repository **/
class GetTaskForDetails(
  private val locker: DataLocker,
  private val repository: TasksListRepositoryImpl
) {

  /**
   * Empty covers every miss; Success carries fields copied from the matching TasksItem, with
   * taskState taken from its taskVariant.
   */
  sealed class TaskDetailsResult {
    data object Empty : TaskDetailsResult()
    data class Success(
      val categoryId: Long,
      val offerId: Long?,
      val subcategoryId: Long,
      val taskState: TaskState,
      val title: String
    ) : TaskDetailsResult()
  }

  suspend fun execute(taskId: Long): TaskDetailsResult {
    locker.log("DataLocker, before lock", "DataStore")
    // The locker is released even if locking or reading fails
    val data = try {
      locker.lock()
      locker.log("DataLocker, before block", "DataStore")
      val result = repository.get()
      locker.log("DataLocker, after block", "DataStore")
      result
    } finally {
      locker.log("DataLocker, before unlock", "DataStore")
      locker.unlock()
      locker.log("DataLocker, after unlock", "DataStore")
    }
    // firstOrNull returns the first task with this id, so any later duplicates are ignored. A null
    // snapshot or a null task list also yields null and therefore Empty.
    val tasksItem: TasksItem? =
      data?.tasks?.firstOrNull { it.taskId == taskId }

    return if (tasksItem != null) {
      TaskDetailsResult.Success(
        categoryId = tasksItem.categoryId,
        offerId = tasksItem.offerId,
        subcategoryId = tasksItem.subcategoryId,
        taskState = tasksItem.taskVariant.taskState,
        title = tasksItem.name
      )
    } else {
      TaskDetailsResult.Empty
    }
  }
}
