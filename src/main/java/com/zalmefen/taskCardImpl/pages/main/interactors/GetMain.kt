/*
 * Reads the main task card data from TaskCardMainRepository while holding DataLocker and turns it
 * into a MainResult. The read happens strictly between lock and unlock, with a log line around
 * each step. Only a VisibilityState.Open is kept, and its fields are copied one for one into
 * MainResult.Success. A missing entity or any other visibility state gives MainResult.Empty, which
 * is decided only after the lock is released.
 */
package com.zalmefen.taskCardImpl.pages.main.interactors

import app.admissions.UserAdmissionsEntity
import app.automodel.AutoInfoEntity
import app.entity.PackagesPriceForTaskEntity
import app.maintask.MainEntity
import app.profile.CurrentProfileEntity
import app.task.entity.SimilarTaskEntity
import com.zalmefen.config.domain.entity.ControlGroupEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.domain.tasks.entities.TaskEntity
import com.zalmefen.taskCardImpl.pages.main.types.MainButtonType
import com.zalmefen.taskCardImpl.types.BusinessStatusType
import com.zalmefen.utils.AppLogger
import taskcard.repository.TaskCardMainRepository

class GetMain(
    private val locker: DataLocker,
    private val repository: TaskCardMainRepository
) {

    /**
     * Empty means no entity was stored or its visibility state was not Open, while Success carries
     * every field of the Open state.
     */
    sealed class MainResult {
        data object Empty : MainResult()
        data class Success(
            val taskEntity: TaskEntity,
            val admissionsEntity: UserAdmissionsEntity,
            val similarTasks: List<SimilarTaskEntity>,
            val controlsMap: Map<String, ControlGroupEntity.Control>,
            val currentProfile: CurrentProfileEntity,
            val autoInfo: AutoInfoEntity?,
            val priceList: PackagesPriceForTaskEntity,
            val businessStatus: BusinessStatusType,
            val mainButtonType: MainButtonType
        ) : MainResult()
    }

    /**
     * An exception thrown by lock or get reaches the caller only after the finally block has
     * unlocked.
     */
    suspend fun execute(): MainResult {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        // The locker is released even when locking or reading fails
        val openState = try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            val entity = repository.get()
            // The safe cast yields null both for a null entity and for any state other than Open,
            // so both cases end in Empty.
            val state = entity?.visibilityState as? MainEntity.VisibilityState.Open
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
            state
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        } ?: return MainResult.Empty

        // with makes the Open state the receiver, so each named argument reads the property of
        // openState with the same name.
        return with(openState) {
            MainResult.Success(
                taskEntity = taskEntity,
                admissionsEntity = admissionsEntity,
                similarTasks = similarTasks,
                controlsMap = controlsMap,
                currentProfile = currentProfile,
                autoInfo = autoInfo,
                priceList = priceList,
                businessStatus = businessStatus,
                mainButtonType = mainButtonType
            )
        }
    }
}
