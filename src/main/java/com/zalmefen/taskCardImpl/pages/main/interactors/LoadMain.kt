/*
 * Loads the task card, turns the result into a `MainEntity` and saves it to the repository while
 * holding the `DataLocker`. It then reduces the saved state to a small result for the caller.
 * `LoadTaskCardInfo` supplies the data, and for an open task `determineButtonType` picks the main
 * button from the task's permissions, the user's role and the trial or price list. A load error
 * returns at once and saves nothing; deleted and private tasks are still saved before the call
 * reports them.
 */
package com.zalmefen.taskCardImpl.pages.main.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.domain.tasks.entities.TaskEntity
import com.zalmefen.taskCardImpl.pages.main.types.MainButtonType
import com.zalmefen.taskCardImpl.pages.main.types.MainButtonType.*
import com.zalmefen.taskCardImpl.pages.main.types.TrialType
import com.zalmefen.taskCardImpl.types.BusinessStatusType
import com.zalmefen.types.TaskState
import com.zalmefen.types.UserRole
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import app.maintask.MainEntity
import app.entity.PackagesPriceForTaskEntity
import app.profile.CurrentProfileEntity
import taskcard.repository.TaskCardMainRepository
import appservices.ServiceAccess.readLong

class LoadMain(
    private val dataLocker: DataLocker,
    private val repository: TaskCardMainRepository,
    private val loadTaskCardInfo: LoadTaskCardInfo
) {
    /**
     * Deleted and private tasks both become `VisibilityError`, so a caller can't tell them apart
     * from this result alone.
     */
    sealed class ExecuteResult {
        /**
         * Every field is read from the `Open` visibility state, so `Success` is only produced for
         * a task that loaded normally.
         */
        data class Success(
            val hasSimilarTasks: Boolean,
            val isCreator: Boolean,
            val mainButtonType: MainButtonType,
            val hasOffers: Boolean,
            val taskState: TaskState
        ) : ExecuteResult()

        data object VisibilityError : ExecuteResult()
        data class Error(val networkError: NetworkError) : ExecuteResult()
    }

    /**
     * The steps run in a fixed order: load, map to a `MainEntity`, save under the lock, then build
     * the result from the same entity that was saved.
     */
    suspend fun execute(): ExecuteResult {
        val mainEntity =
            when (val info = loadTaskCardInfo.execute()) {
                is LoadTaskCardInfo.Result.TaskDeleted ->
                    MainEntity(
                        visibilityState =
                            MainEntity.VisibilityState.Deleted
                    )

                is LoadTaskCardInfo.Result.TaskIsPrivate ->
                    MainEntity(
                        visibilityState =
                            MainEntity.VisibilityState.Private
                    )

                is LoadTaskCardInfo.Result.Error -> {
                    // This returns before the save, so the repository keeps whatever it held
                    // before this call.
                    return ExecuteResult.Error(info.networkError)
                }

                is LoadTaskCardInfo.Result.Success ->
                    MainEntity(
                        visibilityState =
                            MainEntity.VisibilityState.Open(
                                taskEntity = info.taskEntity,
                                admissionsEntity = info.admissionsEntity,
                                similarTasks = info.similarTasks,
                                controlsMap = info.controlsMap,
                                currentProfile =
                                    info.currentProfile,
                                autoInfo = info.autoInfo,
                                priceList = info.priceList,
                                businessStatus = info.businessStatus,
                                subcategory = info.subcategory,
                                mainButtonType =
                                    determineButtonType(
                                        taskEntity = info.taskEntity,
                                        currentProfile = info.currentProfile,
                                        priceList = info.priceList,
                                        businessStatus =
                                            info.businessStatus
                                    ),
                                recommendedExecutorsCount =
                                    info.recommendedExecutorsCount
                            )
                    )
            }

        // Сохранение под блокировкой хранилища; разблокировка выполняется всегда
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // Because `unlock` sits in `finally`, it still runs if `repository.save` throws; the
        // exception then propagates to the caller.
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Deleted and private entities are saved too, so the repository also records that the
            // task is hidden.
            repository.save(mainEntity)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // `isCreator` compares the creator id with the value from `readLong()`, while the button
        // logic resolves the role from `currentProfile.id`; the two checks use different sources.
        return when (val state = mainEntity.visibilityState) {
            is MainEntity.VisibilityState.Open ->
                ExecuteResult.Success(
                    hasSimilarTasks = state.similarTasks.isNotEmpty(),
                    isCreator = state.taskEntity.creator.id.toLong() == readLong(),
                    hasOffers = state.taskEntity.offers.isNotEmpty(),
                    mainButtonType = state.mainButtonType,
                    taskState = state.taskEntity.state
                )

            is MainEntity.VisibilityState.Deleted -> ExecuteResult.VisibilityError

            is MainEntity.VisibilityState.Private ->
                ExecuteResult.VisibilityError
        }
    }

    /**
     * This is a first-match `when`, so branch order decides the button whenever several conditions
     * hold at once.
     */
    private fun determineButtonType(
        taskEntity: TaskEntity,
        currentProfile: CurrentProfileEntity,
        priceList: PackagesPriceForTaskEntity,
        businessStatus: BusinessStatusType
    ): MainButtonType {
        val userRole = taskEntity.resolveUserRole(currentProfile.id)
        // Only the `PENDING` business status counts as still being checked; any other status lets
        // the self-employed branch fall through.
        val isBusinessStatusChecking = businessStatus == BusinessStatusType.PENDING
        val isPaidPhone = currentProfile.personalInfo.phone.isActivated
        val isIdentityPass = currentProfile.verification.isVerified
        val permissions = taskEntity.permissions
        val taskIsOpen =
            taskEntity.outerTaskState == TaskEntity.OuterTaskState.OPEN
        val userIsGuest = userRole == UserRole.GUEST
        val userIsCreator = userRole == UserRole.CREATOR

        // For example, a non-creator viewing a vacancy always gets a vacancy button, even if a
        // trial or `canAddOffer` would match a later branch.
        return when {
            // Для заданий-вакансий — отклик на вакансию
            taskEntity.type == TaskEntity.TaskType.VACANCY && !userIsCreator -> {
                // If offers are disabled on a vacancy, the user is shown that they have already
                // replied instead of the reply action.
                if (taskEntity.permissions.addOfferDisabled) {
                    YOU_ALREADY_REPLY_TO_VACANCY
                } else {
                    REPLY_TO_VACANCY
                }
            }

            // Trial branches apply only to non-creators and come before the B2B and phone checks,
            // so an unverified guest with a paid trial still gets a trial button.
            !userIsCreator && priceList.trial?.type == TrialType.PAID_WITH_PROLONG.value ->
                if (priceList.limitedPackPrice.isNotEmpty()
                ) {
                    // A non-empty `limitedPackPrice` is what separates the prolonging trial from
                    // the plain one.
                    TRIAL_WITH_PROLONG
                } else {
                    TRIAL_WITHOUT_PROLONG
                }

            !userIsCreator && priceList.trial?.type ==
                TrialType.PAID_WITHOUT_PROLONG.value -> TRIAL_WITHOUT_PROLONG

            // b2b: статус самозанятого ещё проверяется
            taskIsOpen && userIsGuest && taskEntity.isB2B && isBusinessStatusChecking -> {
                // Reached only when the task is open, the user is a guest, the task is B2B and the
                // status is pending. A verified guest without an activated phone then falls to
                // `CONFIRM_PHONE`.
                MainButtonType.SELF_EMPLOYED_STATUS_CHECKING
            }
            // верифицированный гость без подтверждённого телефона
            taskIsOpen && userIsGuest && isIdentityPass && !isPaidPhone -> CONFIRM_PHONE

            // обычные задания для B2B задач
            (isIdentityPass && taskIsOpen && userIsGuest || permissions.canAddOffer) &&
                taskEntity.isB2B -> B2B_ADD_OFFER

            // A B2B task where `canAddOffer` is true has already matched `B2B_ADD_OFFER`, so this
            // branch only serves other tasks and non-B2B cases.
            permissions.canAddOffer -> ADD_OFFER_V2
            // `canWriteReview` splits on `canChangeState`: with it the user finishes the task,
            // without it they only leave a review.
            permissions.canWriteReview && permissions.canChangeState ->
                FINISH_TASK

            permissions.canWriteReview && !permissions.canChangeState -> LEAVE_REVIEW

            // Editing is offered only while `hasPelneVel()` is false; otherwise the creator checks
            // below are tried.
            permissions.canEdit && !taskEntity.hasPelneVel() -> EDIT_TASK

            // A creator whose task is finished, cancelled by them or archived in either way is
            // offered to create it again.
            userIsCreator && (
                taskEntity.state == TaskState.FINISHED ||
                    taskEntity.state == TaskState.CANCELED_BY_AUTHOR ||
                    taskEntity.state == TaskState.ARCHIVED_UNDONE ||
                    taskEntity.state == TaskState.ARCHIVED_UNPAYED
                ) -> CREATE_AGAIN

            // Unverified guests see a services offer on tasks in these closed or pending states,
            // since the add-offer branches above did not match them.
            !isIdentityPass && userIsGuest && (
                taskEntity.state == TaskState.FINISHED ||
                    taskEntity.state == TaskState.PENDING_NEW_RESULTS ||
                    taskEntity.state == TaskState.CANCELED_BY_AUTHOR ||
                    taskEntity.state == TaskState.PENDING_APPROVEMENT ||
                    taskEntity.state == TaskState.ARCHIVED_UNDONE ||
                    taskEntity.state == TaskState.ARCHIVED_UNPAYED
                ) ->
                OFFER_YOUR_SERVICES

            // A non-creator on a task with the fee-free solutions flag set gets the limit button;
            // anything left unmatched gets `NONE`.
            taskEntity.maxSolutionsCountForFeeFreeTask && !userIsCreator -> ADD_OFFER_LIMIT_EXCEEDED
            else -> NONE
        }
    }
}
