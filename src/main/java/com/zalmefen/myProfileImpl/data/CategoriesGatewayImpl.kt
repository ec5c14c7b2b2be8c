/*
 * Turns the loader's category result into this gateway's outcome: on success each item becomes a
 * Category with its id and text, and on error the network error is passed through unchanged.
 */
package com.zalmefen.myProfileImpl.data

import app.data.results.CategoriesLoader
import myprofile.Category
import myprofile.CategoriesGateway

class CategoriesGatewayImpl(
    private val categoriesSource: CategoriesLoader
) : CategoriesGateway {

    override suspend fun getCategories(): CategoriesGateway.CategoriesOutcome =
        when (val result = categoriesSource.load(withFakeCategories = false)) {
            is CategoriesLoader.CategoriesResult.Success -> {
                val cats = result.categories.map { Category(it.id, it.text) }
                CategoriesGateway.CategoriesOutcome.CategoriesLoaded(cats)
            }

            is CategoriesLoader.CategoriesResult.Error ->
                CategoriesGateway.CategoriesOutcome.CategoriesError(result.networkError)
        }
}
