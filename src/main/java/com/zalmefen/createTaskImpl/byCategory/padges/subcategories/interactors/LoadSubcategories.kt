/*
 * Reloads the category list, finds the category with the given id and saves its subcategories as
 * id/title items in the subcategory repository while the data locker is held. A failed load is
 * returned as Result.Error before any locking happens. Otherwise the save runs between lock and
 * unlock, and the unlock sits in finally so it also runs if the save throws.
 */
package com.zalmefen.createTaskImpl.byCategory.padges.subcategories.interactors

import app.config.CategoryEntity
import app.data.results.CategoriesLoader
import subcategories.SubcategoryData
import subcategories.SubcategoryRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import errors2.NetworkError

class LoadSubcategories(
  private val dataLocker: DataLocker,
  private val repository: SubcategoryRepository,
  private val getCategories: CategoriesLoader
) {

  sealed class Result {
    data object Success : Result()

    data class Error(val networkError: NetworkError) : Result()
  }

  suspend fun execute(categoryId: Long): Result {
    val categories = when (val result = getCategories.load(true)) {
      is CategoriesLoader.CategoriesResult.Error -> return Result.Error(result.networkError)
      is CategoriesLoader.CategoriesResult.Success -> {
        result.categories
      }
    }

    // first throws NoSuchElementException when no category has categoryId, and that exception
    // leaves execute instead of becoming Result.Error; a matching category with no subcategories
    // still gets an empty list saved.
    val subcategories: List<CategoryEntity.Subcategory> = categories
      .first { category -> category.id == categoryId }
      .subcategories

    AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
      val subcategoryItems: List<SubcategoryData.SubcategoryItem> = subcategories.map {
        SubcategoryData.SubcategoryItem(
          subcategoryId = it.id,
          title = it.text
        )
      }
      repository.save(
        SubcategoryData(
          subcategories = subcategoryItems
        )
      )
      AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
    } finally {
      AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
    }
    return Result.Success
  }
}
