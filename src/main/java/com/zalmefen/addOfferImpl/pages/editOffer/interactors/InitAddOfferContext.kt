/*
 * Builds and stores the context that an offer screen for one task starts from. initContext loads
 * the task, then the category list, and then the agree list for the task's category, stopping with
 * Error at the first failed load so nothing is saved. It resolves the task's category and
 * subcategory names and reads a feature flag. It merges these with fields from the request into an
 * AddOfferContextEntity, which is saved while dataLocker is held, and then returns Success.
 */
package com.zalmefen.addOfferImpl.pages.editOffer.interactors

import addoffer.cache.AddOfferContextRepository
import qualeRix.AddOfferContextEntity
import app.data.results.CategoriesLoader
import com.zalmefen.addOffer.AddOfferRequest
import com.zalmefen.analytics.RecomTaskType
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.featuring.FeatureType
import com.zalmefen.network.interactors.categories.GetAgreeCalreRenCategories
import com.zalmefen.network.interactors.tasks.GetTask
import com.zalmefen.types.CategoryType
import com.zalmefen.utils.debugLog
import errors2.NetworkError
import featuring.FeaturingManager

/**
 * taskId is fixed when the instance is built, so every initContext call loads and stores context
 * for that same task.
 */
class InitAddOfferContext(
    private val addOfferContextRepository: AddOfferContextRepository,
    private val getCategories: CategoriesLoader,
    private val taskId: Long,
    private val dataLocker: DataLocker,
    private val featuringManager: FeaturingManager,
    private val getAgreeCalreRenCategories: GetAgreeCalreRenCategories,
    private val getTask: GetTask,
) {
    /**
     * Maps each request value to the analytics enum value of the same name, and null stays null.
     */
    private fun mapRecomTaskType(
        recommendationsType: AddOfferRequest.RecomTaskType?,
    ): RecomTaskType? = when (recommendationsType) {
        null -> null

        AddOfferRequest.RecomTaskType.SIMILAR -> RecomTaskType.SIMILAR

        AddOfferRequest.RecomTaskType.RECOMMENDED_IN_TASK_CARD -> RecomTaskType.RECOMMENDED_IN_TASK_CARD

        AddOfferRequest.RecomTaskType.FROM_RECOMMENDED_LIST -> RecomTaskType.FROM_RECOMMENDED_LIST
    }

    suspend fun initContext(
        request: AddOfferRequest,
    ): InitAddOfferResult {
        // A deleted or private task is reported the same way as a network failure: Error with that
        // result's networkError, returned before categories are loaded.
        val task = when (val taskResponse = getTask.execute(taskId)) {
            is GetTask.Result.Success -> taskResponse.entity
            is GetTask.Result.Error -> return InitAddOfferResult.Error(taskResponse.networkError)
            is GetTask.Result.TaskDeleted -> return InitAddOfferResult.Error(taskResponse.networkError)
            is GetTask.Result.TaskIsPrivate -> return InitAddOfferResult.Error(taskResponse.networkError)
        }
        // Categories are loaded with withFakeCategories set to false, and a failure returns Error
        // before any context is built.
        val categories = when (val categoriesResult = getCategories.load(withFakeCategories = false)) {
            is CategoriesLoader.CategoriesResult.Success -> categoriesResult.categories
            is CategoriesLoader.CategoriesResult.Error -> {
                return InitAddOfferResult.Error(categoriesResult.networkError)
            }
        }

        // first throws NoSuchElementException when no category has the task's categoryCode, and so
        // does the subcategory lookup below; such a throw is not turned into an Error result.
        val category = categories.first { it.id == task.categoryCode }
        val subcategory = category.subcategories.first { it.id == task.subcategoryId }
        val addOfferCategory = AddOfferContextEntity.Category(
            id = task.categoryCode,
            name = category.text,
        )
        val addOfferSubCategory = AddOfferContextEntity.Subcategory(
            id = task.subcategoryId,
            name = subcategory.text,
        )
        // True only when the task's categoryCode is among the returned ids; a failed request
        // returns Error and nothing is saved.
        val isCalreRen = when (val agreeResult = getAgreeCalreRenCategories.execute()) {
            is GetAgreeCalreRenCategories.AgreeCalreRenCategoriesResult.Success ->
                task.categoryCode in agreeResult.agreeCalreRenCategoriesEntity.categoriesIds
            is GetAgreeCalreRenCategories.AgreeCalreRenCategoriesResult.Error -> return InitAddOfferResult.Error(agreeResult.networkError)
        }
        val isRecurrentAvailable = featuringManager.isEnabled(FeatureType.OFFER_PACK_REPEAT_OPTION_ENABLED)
        // taskIsRegular needs both a regular task and the teaching category, so a regular task in
        // any other category is stored as false.
        val createdContext = AddOfferContextEntity(
            taskId = taskId,
            taskName = task.name,
            category = addOfferCategory,
            subcategory = addOfferSubCategory,
            taskIsSbr = task.isSbr,
            taskIsB2b = task.isB2B,
            autoReceipt = task.autoReceipt,
            isCalreRen = isCalreRen,
            isPreferInsuredExecutor = task.isPreferInsuredExecutor,
            taskIsRegular = task.isRegular && addOfferCategory.id == CategoryType.TEACHING.categoryId,
            isRecurrentAvailable = isRecurrentAvailable,
            isOpenedFromRecommendations = request.isOpenedFromRecommendations,
            recommendationsType = mapRecomTaskType(request.recommendationsType),
            previousTaskId = request.previousTaskId,
            isPayForContact = request.isPayForContacts,
            contactRequestAutoAccept = request.contactRequestAutoAccept,
        )
        dataLocker.debugLog("DataLocker, before lock", "DataStore")
        // The lock is released whether saving succeeds or fails
        try {
            // If save throws, the finally block still unlocks, and the exception reaches the
            // caller instead of becoming an Error result.
            dataLocker.lock()
            dataLocker.debugLog("DataLocker, before block", "DataStore")
            addOfferContextRepository.save(createdContext)
            dataLocker.debugLog("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.debugLog("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.debugLog("DataLocker, after unlock", "DataStore")
        }
        return InitAddOfferResult.Success
    }

    /**
     * Error carries the NetworkError from whichever load failed first; Success carries nothing,
     * because the context is read back from the repository.
     */
    sealed class InitAddOfferResult {
        data object Success : InitAddOfferResult()

        data class Error(val networkError: NetworkError) : InitAddOfferResult()
    }
}
