/*
 * Looks up one subcategory by loading the categories without fake entries, finding the category by
 * id and then the subcategory by id inside it. The result is the subcategory, not-found, or the
 * loader's network error passed through unchanged.
 */
package com.zalmefen.taskCardImpl.pages.main.interactors

import app.data.results.CategoriesLoader
import app.config.CategoryEntity
import errors2.NetworkError

class GetSubcategory(
    private val getCategories: CategoriesLoader
) {

    suspend fun execute(
        categoryId: Long,
        subcategoryId: Long
    ): Result {
        return when (val result = getCategories.load(withFakeCategories = false)) {
            is CategoriesLoader.CategoriesResult.Success -> {
                // A missing category and a missing subcategory both return SubcategoryNotFound, so
                // callers cannot tell them apart; if ids repeat, the first match wins.
                val category: CategoryEntity = result.categories.firstOrNull { it.id == categoryId }
                    ?: return Result.SubcategoryNotFound
                val subcategory: CategoryEntity.Subcategory = category.subcategories
                    .firstOrNull { it.id == subcategoryId }
                    ?: return Result.SubcategoryNotFound
                Result.Success(subcategory = subcategory)
            }
            is CategoriesLoader.CategoriesResult.Error -> Result.Error(networkError = result.networkError)
        }
    }

    sealed class Result {
        data class Success(val subcategory: CategoryEntity.Subcategory) : Result()
        data object SubcategoryNotFound : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

}
