/*
 * Loads page one of the task list under a fresh random search id and records the outcome in the
 * second task list repository while holding the data lock. On success it also clears the last-task
 * record, sends a task search analytics event and, after the lock is released, sets the page
 * container to 1. On failure it stores an empty list under the same id and returns the gateway's
 * network error. A failed profile lookup does not stop the load; it only changes the
 * profile-derived fields.
 */
package com.zalmefen.torteDor.pages.list.pages.list.interactors

import com.zalmefen.analytics.SearchSource
import com.zalmefen.data.container.Container
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import profile.GetCurrentProfile
import errors2.NetworkError
import app.analytics.events.TaskSearchEvent
import app.profile.CurrentProfileEntity
import app.prefs.AppSettings
import app.tellanex.data.LastTaskEntity
import app.tellanex.data.LastTaskRepository
import app.tellanex.data.TaskListEntity
import app.tellanex.data.TaskListRepository
import app.tellanex.data.TaskListRepository2
import analytics.core.EventHandler
import java.util.UUID

/*
* Interactor requests the initial task list.
* Calls TaskListRepository, retrieves TaskListResult and saves it into repository.
* Saves current tasks page into PageContainer.
* Sends a task search event to the analytics manager.
* Use DataLocker to avoid data race conditions.
* */
internal class InitTaskList(
  private val gateway: TaskListRepository,
  private val repository: TaskListRepository2,
  private val lastTaskBeforeUpdateRepository: LastTaskRepository,
  private val locker: DataLocker,
  private val userPreference: AppSettings,
  private val pageContainer: Container<Int>,
  private val analyticsManager: EventHandler,
  private val getCurrentProfile: GetCurrentProfile
) {

  /**
   * Success carries no data; Error wraps the network error returned by the gateway.
   */
  sealed class Result2 {
    data object Success : Result2()
    data class Error(val error: NetworkError) : Result2()
  }

  suspend operator fun invoke(): Result2 {

    // A profile failure maps to null instead of aborting, so both saves fall back to false for the
    // executor flag and 0 for the created task count.
    val currentProfile: CurrentProfileEntity? = when(val profileResult = getCurrentProfile.execute()){
      is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> {
        profileResult.profile
      }
      is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> {
        null
      }
    }

    // This one id is passed to the load, stored in the saved entity and sent in the analytics
    // event, so the three can be matched.
    val searchUUID = UUID.randomUUID()
    val taskListResult = gateway.loadTasks(
      pageNumber = 1,
      searchUUID = searchUUID
    )
    return when (taskListResult) {
      is TaskListRepository.TaskListResult.Success -> {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        // The finally block releases the lock even if a save or the analytics call throws.
        try {
          locker.lock()
          AppLogger.log(locker, "DataLocker, before block", "DataStore")
          // Resets the last-task record, with a null creation value, before the new list is
          // written.
          lastTaskBeforeUpdateRepository.save(LastTaskEntity(created = null))
          // The warning flag survives only when the result includes it and dark mode is off:
          // included true with dark mode on stores false.
          repository.save(
            TaskListEntity(
              taskTotalCount = taskListResult.taskTotalCount,
              tasks = taskListResult.items,
              isInsufficientTasksWarningIncluded = taskListResult.isInsufficientTasksWarningIncluded
                  && !userPreference.isDarkMode,
              motivationType = null,
              searchUUID = searchUUID,
              currentUserExecutor = currentProfile?.verification?.isVerified ?: false,
              createdTasksCount = currentProfile?.pride?.tasks?.toInt() ?: 0,
              offeredTasksInfo = taskListResult.offeredTasksInfo
            )
          )
          analyticsManager.handleEvent(
            TaskSearchEvent(
              searchRequestId = searchUUID,
              searchSource = SearchSource.ALL_TASKS.nameValue,
              isMap = false
            )
          )
          AppLogger.log(locker, "DataLocker, after block", "DataStore")
        } finally {
          AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
          locker.unlock()
          AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
        // The page number is set only on success and only after unlocking, so a failed load leaves
        // the container unchanged.
        pageContainer.setValue(1)
        Result2.Success
      }
      is TaskListRepository.TaskListResult.Error -> {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        try {
          locker.lock()
          AppLogger.log(locker, "DataLocker, before block", "DataStore")
          // Stores an empty list with a zero total and no offered info, keeping the new search id
          // and the profile-derived fields.
          repository.save(TaskListEntity(
            taskTotalCount = 0,
            tasks = emptyList(),
            isInsufficientTasksWarningIncluded = false,
            motivationType = null,
            searchUUID = searchUUID,
            currentUserExecutor = currentProfile?.verification?.isVerified ?: false,
            createdTasksCount = currentProfile?.pride?.tasks?.toInt() ?: 0,
            offeredTasksInfo = null
          ))
          AppLogger.log(locker, "DataLocker, after block", "DataStore")
        } finally {
          AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
          locker.unlock()
          AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
        // The gateway's error is returned unchanged, and no analytics event is sent on this path.
        Result2.Error(
          error = taskListResult.error
        )
      }
    }
  }
}
