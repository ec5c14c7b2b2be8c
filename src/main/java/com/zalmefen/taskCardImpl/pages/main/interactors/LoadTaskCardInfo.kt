/*
 * Loads everything the task card screen shows for the task named by the injected request, then
 * bundles it into one Result. The task is fetched first because every later lookup is keyed on its
 * id, category, subcategory or attributes. Required lookups (task, admissions, controls, profile,
 * price list) end the load at the first failure and return that failure's Result. Optional lookups
 * (similar tasks, subcategory, auto info) fall back to an empty list or null. All calls run one
 * after another inside a single suspend call, so the total wait is the sum of every lookup.
 */
package com.zalmefen.taskCardImpl.pages.main.interactors

import app.admissions.UserAdmissionsEntity
import app.automodel.AutoInfoEntity
import app.config.CategoryEntity
import profile.GetCurrentProfile
import app.entity.PackagesPriceForTaskEntity
import app.profile.CurrentProfileEntity
import app.task.entity.SimilarTaskEntity
import com.zalmefen.config.domain.entity.ControlGroupEntity
import com.zalmefen.network.domain.tasks.entities.TaskEntity
import com.zalmefen.network.interactors.auto.GetAutoInfo
import com.zalmefen.network.interactors.zendaLix.GetOfferPacksForTaskPriceList
import com.zalmefen.network.interactors.recommendedExecutors.GetOfferedRecommendedExecutors
import com.zalmefen.network.interactors.recommendedExecutors.GetRecommendedExecutors
import com.zalmefen.network.interactors.tasks.GetSimilarTasks
import com.zalmefen.network.interactors.tasks.GetTask
import com.zalmefen.network.interactors.userAdmissions.GetTaskAdmission
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.taskCardImpl.types.BusinessStatusType
import com.zalmefen.types.control.ControlType
import com.zalmefen.types.control.ControlValues
import errors2.NetworkError

/**
 * Holds no mutable state, and the request fixes which task is loaded, so calling execute again
 * simply reloads the same task card.
 */
class LoadTaskCardInfo(
    private val getTask: GetTask,
    private val getTaskAdmission: GetTaskAdmission,
    private val getSimilarTasks: GetSimilarTasks,
    private val getControlsForCategoryByAttributes: GetControlsForCategoryByAttributes,
    private val getSubcategory: GetSubcategory,
    private val getCurrentProfile: GetCurrentProfile,
    private val getOfferPacksForTaskPriceList: GetOfferPacksForTaskPriceList,
    private val getAutoInfo: GetAutoInfo,
    private val request: TaskCardRequest,
    private val getRecommendedExecutors: GetRecommendedExecutors,
    private val getOfferedRecommendedExecutors: GetOfferedRecommendedExecutors
) {

    suspend fun execute(): Result {
        // Deleted and private tasks get their own results rather than Error, so the caller can
        // tell them apart from network failures. Nothing after this step runs in those cases.
        val taskEntity = when (val taskResult = getTask.execute(request.taskId)) {
            is GetTask.Result.Success -> taskResult.entity
            is GetTask.Result.Error -> return Result.Error(taskResult.networkError)
            is GetTask.Result.TaskDeleted -> return Result.TaskDeleted
            is GetTask.Result.TaskIsPrivate -> return Result.TaskIsPrivate
        }

        // Admissions are required, so a failure here discards the task that was already loaded and
        // returns only the error.
        val admissionsEntity = when (val admissionsResult = getTaskAdmission.execute(taskEntity.id)) {
            is GetTaskAdmission.Result.Success -> admissionsResult.entity
            is GetTaskAdmission.Result.Error -> return Result.Error(admissionsResult.networkError)
        }

        // Similar tasks are optional. Any result other than Success becomes an empty list, and the
        // card still loads.
        val similarTasks = when (val similarTasksResult = getSimilarTasks.execute(taskEntity.id)) {
            is GetSimilarTasks.Result.Success -> similarTasksResult.similarTasks
            else -> emptyList()
        }

        // The task's attributes may be null. In that case orEmpty passes an empty key set, so
        // controls are still requested by category and subcategory alone.
        val controls = when (val controlsResult = getControlsForCategoryByAttributes.execute(
            taskEntity.categoryCode,
            taskEntity.subcategoryId,
            taskEntity.attributes.orEmpty().keys
        )) {
            is GetControlsForCategoryByAttributes.Result.Success -> controlsResult.controls
            is GetControlsForCategoryByAttributes.Result.Error -> return Result.Error(controlsResult.networkError)
        }

        // A subcategory that can't be resolved becomes null, and Success carries it as nullable.
        val subcategory = when (
            val subcategoryResult = getSubcategory.execute(taskEntity.categoryCode, taskEntity.subcategoryId)
        ) {
            is GetSubcategory.Result.Success -> subcategoryResult.subcategory
            else -> null
        }

        // A profile failure returns the profile's own error, which becomes the networkError of
        // Result.Error.
        val currentProfile = when (val currentProfileResult = getCurrentProfile.execute(true)) {
            is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> currentProfileResult.profile
            is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> return Result.Error(
                currentProfileResult.error
            )
        }

        val packagesPriceForTask =
            when (val packagesPriceResult = getOfferPacksForTaskPriceList.execute(taskEntity.id)) {
                is GetOfferPacksForTaskPriceList.Result.Success -> packagesPriceResult.entity
                is GetOfferPacksForTaskPriceList.Result.Error -> return Result.Error(packagesPriceResult.networkError)
            }

        // The first matching branch wins. A profile flagged both pending self-employed and
        // business executor gets PENDING, and a profile with neither flag gets EMPTY.
        val businessStatus = when {
            currentProfile.businessStatus.isPendingSelfEmployed -> BusinessStatusType.PENDING
            currentProfile.businessStatus.isBusinessExecutor -> BusinessStatusType.HAS
            else -> BusinessStatusType.EMPTY
        }

        val autoInfo = fetchAutoInfo(taskEntity.attributes)

        val recommendedExecutorsCount = fetchRecommendedExecutorsCount(taskEntity)

        return Result.Success(
            taskEntity,
            subcategory,
            admissionsEntity,
            similarTasks,
            controls,
            currentProfile,
            autoInfo,
            packagesPriceForTask,
            businessStatus,
            recommendedExecutorsCount,
        )
    }

    /**
     * Auto info is looked up only when a maker id attribute can be read as a Long. Model and
     * variant ids may each be null and are passed through as they are. For example, attributes
     * holding only maker id 5 lead to execute(5, null, null). A lookup error yields null instead
     * of failing the card.
     */
    private suspend fun fetchAutoInfo(attributes: Map<String, Any?>?): AutoInfoEntity? {
        val makerId = ControlValues.getAttributeLong(attributes, ControlType.AUTO_MAKER_ID)
            ?: return null
        val modelId = ControlValues.getAttributeLong(attributes, ControlType.AUTO_MODEL_ID)
        val variantId = ControlValues.getAttributeLong(attributes, ControlType.AUTO_VARIANT_ID)

        return when (val autoInfoResult = getAutoInfo.execute(makerId, modelId, variantId)) {
            is GetAutoInfo.Result.Success -> autoInfoResult.entity
            is GetAutoInfo.Result.Error -> null
        }
    }

    private suspend fun fetchRecommendedExecutorsCount(
        taskEntity: TaskEntity
    ): Int {
        // The count is always reported as zero; the lookups below are never reached.
        return 0

        val offeredResult = getOfferedRecommendedExecutors.execute(taskEntity.id)
            .let { it as? GetOfferedRecommendedExecutors.ExecuteResult.Success }
            ?: GetOfferedRecommendedExecutors.ExecuteResult.Success(emptyList(), 0)

        val recommendedExecutors = getRecommendedExecutors.execute(taskEntity.id, 1)
            .let { it as? GetRecommendedExecutors.ExecuteResult.Success }
            ?.executors.orEmpty()

        return offeredResult.executors.size + recommendedExecutors.size
    }

    /**
     * Callers must handle four outcomes: the two task states, Success and Error. In Success, only
     * subcategory and autoInfo can be null.
     */
    sealed class Result {

        data object TaskDeleted : Result()
        data object TaskIsPrivate : Result()

        data class Success(
            val taskEntity: TaskEntity,
            val subcategory: CategoryEntity.Subcategory?,
            val admissionsEntity: UserAdmissionsEntity,
            val similarTasks: List<SimilarTaskEntity>,
            val controlsMap: Map<String, ControlGroupEntity.Control>,
            val currentProfile: CurrentProfileEntity,
            val autoInfo: AutoInfoEntity?,
            val priceList: PackagesPriceForTaskEntity,
            val businessStatus: BusinessStatusType,
            val recommendedExecutorsCount: Int,
        ) : Result()

        /**
         * Carries the error from whichever required lookup failed first, since execute returns at
         * the first failure.
         */
        data class Error(val networkError: NetworkError) : Result()
    }
}
