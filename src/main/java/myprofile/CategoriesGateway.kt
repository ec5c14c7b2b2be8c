package myprofile

import errors2.NetworkError

/**
 * The task categories (id and name), which the ratings by category are named by.
 */
interface CategoriesGateway {
    suspend fun getCategories(): CategoriesOutcome

    sealed class CategoriesOutcome {
        data class CategoriesLoaded(val categories: List<Category>) : CategoriesOutcome()
        data class CategoriesError(val networkError: NetworkError) : CategoriesOutcome()
    }
}

data class Category(val id: Long, val text: String)
