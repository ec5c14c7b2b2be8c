/*
 * Reads the cached details entity under the data lock and reports how many similar tasks it holds,
 * where the given task sits among them, and the entity's own task id. The lock covers only the
 * repository read, and the counting and search run after it is released.
 */
package com.zalmefen.taskCardImpl.pages.details.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.taskCardImpl.pages.details.data.DetailsRepository
import com.zalmefen.utils.AppLogger

class GetSimilarTaskInfo(
    private val dataLocker: DataLocker,
    private val repository: DetailsRepository
) {

  data class Result(
      val totalSimilarTasks: Int,
      val similarTaskPosition: Int,
      val currentTaskId: Long
  )

  suspend fun execute(taskId: Long): Result {

    AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
    val entity = try {
      dataLocker.lock()
      AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
      // The !! throws NullPointerException when the repository holds no entity, and the finally
      // block still unlocks.
      val details = repository.get()!!
      AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
      details
    } finally {
      AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
    }
    val total = entity.similarTasks.size
    /**
     * This is -1 when the id is absent; for example, similar ids [5, 9, 12] with taskId 9 give
     * total 3 and position 1.
     */
    val position = entity.similarTasks.indexOfFirst { it.id == taskId }
    return Result(
        total,
        position,
        entity.taskId
    )
  }
}
