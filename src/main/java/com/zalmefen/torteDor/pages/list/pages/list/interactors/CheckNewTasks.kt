/*
 * Decides whether to show a new-tasks button. When the feature flag is on, it reads the first
 * stored task's id under DataLocker and passes that id to the gateway outside the lock. If the
 * gateway finds tasks, it locks again to set showNewTasksButton in the repository.
 */
package com.zalmefen.torteDor.pages.list.pages.list.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.featuring.FeatureType
import com.zalmefen.utils.logDebug
import iw.FeaturingManager
import ta0.TaskGateway
import ta0.TaskRepository

/**
 * Interactor, который проверяет, появились ли новые задачи (появление новых задач определяется
 * через id)
 */
class CheckNewTasks(
  private val taskGateway: TaskGateway,
  private val dataLocker: DataLocker,
  private val repository: TaskRepository,
  private val featuringManager: FeaturingManager,
) {

  suspend operator fun invoke(): CheckResult {
    if (!featuringManager.isEnabled(FeatureType.SHOW_NEW_TASKS_BUTTON)) {
      return CheckResult.Busy
    }

    // сначала читаем данные
    dataLocker.logDebug("DataLocker, before lock", "DataStore")
    // lastId is null when the repository holds no items, and it is still passed to the gateway.
    val lastId = try {
      dataLocker.lock()
      dataLocker.logDebug("DataLocker, before block", "DataStore")
      val id = repository.read().items.firstOrNull()?.id
      dataLocker.logDebug("DataLocker, after block", "DataStore")
      id
    } finally {
      dataLocker.logDebug("DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      dataLocker.logDebug("DataLocker, after unlock", "DataStore")
    }

    // No lock is held during this call, so other lock holders are not blocked while it runs.
    val gatewayResult = taskGateway.fetchNewTasks(lastId)

    // NoTasks returns before the second locked section, so the lock is taken only once.
    val result = when (gatewayResult) {
      is TaskGateway.GatewayResult.NewTasksFound -> gatewayResult
      is TaskGateway.GatewayResult.NoTasks -> return CheckResult.NothingChanged
    }

    // потом на основании их вычисляем статус
    dataLocker.logDebug("DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      dataLocker.logDebug("DataLocker, before block", "DataStore")
      val checkResult = when {
        result.count() <= 0 -> CheckResult.NothingChanged
        else -> {
          // The data is read again inside this lock instead of reusing the first read, so writes
          // made between the two sections are kept.
          repository.write(repository.read().copy(showNewTasksButton = true))
          CheckResult.Updated
        }
      }
      dataLocker.logDebug("DataLocker, after block", "DataStore")
      return checkResult
    } finally {
      dataLocker.logDebug("DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      dataLocker.logDebug("DataLocker, after unlock", "DataStore")
    }
  }

  /**
   * Busy is returned only when the feature is disabled, and nothing is read or written in that
   * case.
   */
  sealed class CheckResult {
    object Busy : CheckResult()
    object Updated: CheckResult()
    object NothingChanged: CheckResult()

  }
}
