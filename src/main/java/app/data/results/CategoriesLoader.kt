/*
 * Declares a suspending category loader that takes a withFakeCategories flag, and its sealed
 * result carries either a NetworkError or a list of CategoryEntity.
 */
package app.data.results

import app.config.CategoryEntity
import errors2.NetworkError

interface CategoriesLoader {

    suspend fun load(withFakeCategories: Boolean): CategoriesResult

    sealed class CategoriesResult {
        data class Error(val networkError: NetworkError) : CategoriesResult()
        data class Success(val categories: List<CategoryEntity>) : CategoriesResult()
    }
}
