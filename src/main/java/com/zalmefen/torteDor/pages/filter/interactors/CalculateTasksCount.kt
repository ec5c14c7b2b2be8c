/*
 * Computes how many tasks match the saved task filter and stores that count in
 * taskCountRepository. invoke reads the filter settings and then the filter config, each under its
 * own lock and unlock of dataLocker, picks the search distance, reports the coordinates to
 * crashAnalytics and calls countTasks on apiInterface. On success it saves a CountReceived state,
 * and on a network error it saves Empty; each save also runs between lock and unlock. Categories
 * are sent in two parts: a bitmask built from the ids of fully selected categories, and a list of
 * subcategory ids from partly selected ones.
 */
package com.zalmefen.torteDor.pages.filter.interactors

import analytics.core.LocationCallback2
import app.repositories.impl.FilterGatewayB
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import tasks.filter.model.TaskFilterEditorEntity
import tasks.filter.model.TasksCountEntity
import app.repositories.contracts.CityRepository
import app.repositories.contracts.CurrencyRepository
import app.repositories.contracts.SkillRepository

class CalculateTasksCount(
    private val dataLocker: DataLocker,
    private val apiInterface: FilterGatewayB,
    private val taskFilterSettingsRepository: CurrencyRepository,
    private val filterConfigRepository: SkillRepository,
    private val taskCountRepository: CityRepository,
    private val crashAnalytics: LocationCallback2,
) {

    /**
     * The outcome of invoke. Success carries nothing because the count itself goes to
     * taskCountRepository, while Error passes on the NetworkError from the request.
     */
    sealed class Result2 {
        data object Success : Result2()
        data class Error(
            val networkError: NetworkError,
        ) : Result2()
    }

    // Bitmask of the categories whose subcategories are all selected.
    private fun computeFullCategoriesMask(categories: Collection<TaskFilterEditorEntity.CategoryFilter>): Long =
        categories.fold(0L) { mask, category ->
            if (category.totalSubcategories == category.subcategoryIds.size) {
                // Ids are combined with a bitwise OR. For example, fully selected ids 1 and 4 give
                // a mask of 5, and a category with only 1 of 5 subcategories selected adds
                // nothing. An empty collection gives 0.
                mask or category.id
            } else {
                mask
            }
        }

    // Subcategory ids of the categories that are only partly selected.
    private fun collectPartialCategoryIds(categories: Collection<TaskFilterEditorEntity.CategoryFilter>): List<Long> =
        buildList {
            // Only categories with fewer selected ids than their total add their ids here, since
            // fully selected ones are already in the mask. A category listing more ids than its
            // total ends up in neither part.
            categories.forEach { category ->
                if (category.totalSubcategories > category.subcategoryIds.size) {
                    addAll(category.subcategoryIds)
                }
            }
        }

    suspend operator fun invoke(): Result2 {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The finally block releases the lock even when get() returns null and the !! throws a
        // NullPointerException, which then propagates out of invoke.
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            taskFilterSettingsRepository.get()!!.also {
                AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            }
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }.let { taskFilterSettings ->
            AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
            try {
                dataLocker.lock()
                AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                filterConfigRepository.get()!!.also {
                    AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                }
            } finally {
                AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                dataLocker.unlock()
                AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
            }.let { searchFilterConfig ->
                val distance =
                    if (taskFilterSettings.searchDistanceIndex >= searchFilterConfig.distances.size) {
                        null
                    } else {
                        searchFilterConfig.distances[taskFilterSettings.searchDistanceIndex]
                    }
                // This runs before the request, so the coordinates are reported whether or not
                // counting succeeds.
                crashAnalytics.onLocation(
                    taskFilterSettings.latitude,
                    taskFilterSettings.longitude,
                    "CalculateTasksCount class"
                )
                taskFilterSettings.run {
                    apiInterface.countTasks(
                        categories = computeFullCategoriesMask(categoriesFilter.filterList),
                        subCategories = collectPartialCategoryIds(categoriesFilter.filterList),
                        latitude = latitude,
                        longitude = longitude,
                        status = "Opened",
                        distance = distance,
                        minPrice = minPrice,
                        isSbrOnly = isSbrOnly,
                        isB2BOnly = isB2BOnly,
                        onlyVacancies = onlyVacancies,
                        onlyVirtual = onlyVirtual,
                        isWithoutOffersOnly = withoutOffersOnly
                    ).await().let { result ->
                        when (result) {
                            is CoroutineResult.Success -> {
                                AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                                // The save runs under the lock, and the return comes after the
                                // finally block, so unlock has already run by the time invoke
                                // returns Success.
                                try {
                                    dataLocker.lock()
                                    AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                                    TasksCountEntity(
                                        state = TasksCountEntity.TasksCountState.CountReceived(result.value.count)
                                    ).run {
                                        taskCountRepository.save(this)
                                    }
                                    AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                                } finally {
                                    AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                                    dataLocker.unlock()
                                    AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                                }
                                return Result2.Success
                            }
                            is CoroutineResult.Error -> {
                                AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                                try {
                                    dataLocker.lock()
                                    AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                                    // A failed request replaces any previously saved count with
                                    // the Empty state before the error is returned.
                                    TasksCountEntity(TasksCountEntity.TasksCountState.Empty).run {
                                        taskCountRepository.save(this)
                                    }
                                    AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                                } finally {
                                    AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                                    dataLocker.unlock()
                                    AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                                }
                                return Result2.Error(result.error)
                            }
                        }
                    }
                }
            }
        }
    }
}
