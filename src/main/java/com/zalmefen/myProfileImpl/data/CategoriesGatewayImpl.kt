package com.zalmefen.myProfileImpl.data

import app.data.results.CategoriesLoader
import domain.Category
import domain.CategoriesGateway

class CategoriesGatewayImpl(
    private val categoriesSource: CategoriesLoader
) : CategoriesGateway {

    /**
     * A loader failure becomes CategoriesError with its network error kept as is, so callers
     * branch on the outcome.
     */
    override suspend fun getCategories(): CategoriesGateway.CategoriesOutcome =
        when (val result = categoriesSource.load()) {
            is CategoriesLoader.CategoriesResult.CategoriesSuccess -> {
                // Only id and text are kept, in loader order; an empty list still gives
                // CategoriesLoaded.
                val cats = result.categories.map { Category(it.id, it.text) }
                CategoriesGateway.CategoriesOutcome.CategoriesLoaded(cats)
            }

            is CategoriesLoader.CategoriesResult.CategoriesFailure ->
                CategoriesGateway.CategoriesOutcome.CategoriesError(result.networkError)
        }
}
