package com.zalmefen.tasksListImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import tasksList.data.TasksListRepositoryImpl

/** Получает данные о наличии следующей страницы, из сохраненных данных в Repository **/
class GetHasNextPage(
  private val locker: DataLocker,
  private val repository: TasksListRepositoryImpl
) {

  /**
   * The repository is read only while the locker is held; all other steps here run outside it.
   */
  suspend fun execute(): Boolean {
    locker.log("DataLocker, before lock", "DataStore")
    // The locker is released even if locking or reading fails
    val hasNextPage = try {
      locker.lock()
      locker.log("DataLocker, before block", "DataStore")
      val result = repository.get()?.hasNextPage
      locker.log("DataLocker, after block", "DataStore")
      result
    } finally {
      locker.log("DataLocker, before unlock", "DataStore")
      locker.unlock()
      locker.log("DataLocker, after unlock", "DataStore")
    }
    // No stored data, or a null flag, is reported as no next page.
    return hasNextPage ?: false
  }
}
