/*
 * Loads a remote filter config and the category list, then writes the categories, the distance
 * config, the adjusted user filter and a filter-editor entity built from stored user preferences.
 * execute drives the flow. If either load fails, it returns Result.Error with that NetworkError
 * and writes nothing. On success, saveTaskCategories takes and releases dataLocker on its own, and
 * then execute takes it again for the remaining writes. Each lock is released in a finally block.
 * buildCategoryFilters and the map helpers turn loaded categories into per-category selections for
 * the editor.
 */
package com.zalmefen.torteDor.pages.filter.pages.settings.interactors

import app.data.results.CategoriesLoader
import app.config.CategoryEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import com.zalmefen.utils.AppLogger
import filterapi.ApiInterface
import tasks.filter.model.CategoryList
import tasks.filter.model.FilterSettingsConfig
import tasks.filter.model.TaskCategory
import tasks.filter.model.TaskFilterEditorEntity
import tasks.filter.model.TaskSubcategory
import app.repositories.contracts.CategoryRepository
import app.repositories.contracts.CurrencyRepository
import app.repositories.contracts.SkillRepository
import errors2.NetworkError
import app.prefs.AppSettings

/**
 * Only the injected collaborators are held, with no mutable state of its own, so repeated execute
 * calls share nothing but what those collaborators store.
 */
class InitTaskFilterSettings(
  private val userPreference: AppSettings,
  private val apiInterface: ApiInterface,
  private val dataLocker: DataLocker,
  private val taskFilterConfigRepository: SkillRepository,
  private val taskFilterSettingsRepository: CurrencyRepository,
  private val filterCategoriesRepository: CategoryRepository,
  private val getCategories: CategoriesLoader
) {
  sealed class Result {
    data object Success : Result()
    data class Error(val networkError: NetworkError) : Result()
  }

  suspend fun execute(): Result {
    // await suspends until the remote call finishes. An Error result returns straight away, before
    // categories are loaded or anything is saved.
    val remoteResult: CoroutineResult<ApiInterface.Skill> = apiInterface.fetchCategories().await()
    return when (remoteResult) {
      is CoroutineResult.Success -> {
        val config: ApiInterface.Skill = remoteResult.value
        // Categories are loaded only after the config call has succeeded.
        val categoryResult = getCategories.load(withFakeCategories = false)
        when (categoryResult) {
          is CategoriesLoader.CategoriesResult.Success -> {
            val categories = categoryResult.categories.map { mapCategory(it) }
            // This runs its own lock and unlock before the lock below is taken, so the two locked
            // sections run one after the other rather than nested.
            saveTaskCategories(categories)
            val filterConfig = FilterSettingsConfig(config.distances, config.defaultDistance)
            AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
            try {
              dataLocker.lock()
              AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
              taskFilterConfigRepository.save(filterConfig)

              // getFilter()!! throws if no filter is stored. The exception then leaves execute
              // only after the finally block has unlocked.
              val filter = with(userPreference) {
                getFilter()!!.copy(
                  isSbrOnly = false
                )
              }
              userPreference.saveFilter(filter)
              // The filter is read back after saving rather than reusing the local copy, so the
              // settings below come from what userPreference returns.
              val settings = userPreference.getFilter()!!
              val taskCategoryFilters = buildCategoryFilters(categories)
              // With four distances and the radius disabled, the index is 4, one past the last
              // valid index. Otherwise it is whatever indexOfDistance finds for sRadius.
              val searchDistanceIndex = if (settings.isRadiusDisabled) filterConfig.distances.size else filterConfig.indexOfDistance(settings.sRadius)
              val editorEntity = TaskFilterEditorEntity(
                placeName = settings.sLocality.orEmpty(),
                latitude = settings.sLatitude,
                longitude = settings.sLongitude,
                isLocated = true,
                searchDistanceIndex = searchDistanceIndex,
                categoriesFilter = TaskFilterEditorEntity.CategoriesFilter(taskCategoryFilters),
                minPrice = settings.minPrice,
                onlyVacancies = settings.isVacanciesOnly,
                withoutOffersOnly = settings.isAssigneesOnly,
                onlyVirtual = settings.isRemoteOnly,
                isB2BOnly = settings.isB2BOnly,
                isSbrOnly = settings.isSbrOnly
              )
              taskFilterSettingsRepository.save(
                editorEntity
              )
              AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            } finally {
              AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
              // This sits in finally so the lock is released even when a save or a !! throws.
              dataLocker.unlock()
              AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
            }
            Result.Success
          }

          is CategoriesLoader.CategoriesResult.Error -> Result.Error(categoryResult.networkError)
        }
      }

      is CoroutineResult.Error -> Result.Error(remoteResult.error)
    }
  }

  private suspend fun saveTaskCategories(taskCategoryList: List<TaskCategory>) {
    AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
      filterCategoriesRepository.save(CategoryList(taskCategoryList))
      AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
    } finally {
      AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
    }
  }

  private fun buildCategoryFilters(taskCategoryList: List<TaskCategory>): List<TaskFilterEditorEntity.CategoryFilter> {
    // This reads the stored filter again, and the !! throws if it is absent.
    val settings = userPreference.getFilter()!!
    val preferencesCategories = settings.preferredCategoryIds
    val preferencesSubcategories = settings.preferredSubcategoryIds

    return taskCategoryList.map { category ->
      val selectedSubcategories = when {
        // A preferred category selects all of its subcategories. For example, category 7 with
        // subcategories 1, 2 and 3 yields {1,2,3}. If only subcategory 2 is preferred, it yields
        // {2}. In both cases totalSubcategories is 3.
        preferencesCategories.contains(category.id) -> category.subcategories.map { it.id }
        else -> category.subcategories.map { it.id }.filter { preferencesSubcategories.contains(it) }
      }

      TaskFilterEditorEntity.CategoryFilter(
        id = category.id,
        totalSubcategories = category.subcategories.size,
        subcategoryIds = selectedSubcategories.toSet()
      )
    }
  }

  private fun mapSubcategory(subcategory: CategoryEntity.Subcategory): TaskSubcategory {
    return TaskSubcategory(
      id = subcategory.id,
      name = subcategory.text
    )
  }

  /**
   * The entity's text becomes name, and each subcategory is mapped through mapSubcategory in its
   * original order.
   */
  private fun mapCategory(category: CategoryEntity): TaskCategory {
    return TaskCategory(
      id = category.id,
      name = category.text,
      subcategories = category.subcategories.map { mapSubcategory(it) }
    )
  }
}
