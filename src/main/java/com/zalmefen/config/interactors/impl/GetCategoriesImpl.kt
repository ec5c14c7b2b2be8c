/*
 * Gets the shared config through GetCachedOrLoadConfig and returns its categories, or passes the
 * network error through unchanged. The withFakeCategories flag decides whether categories that
 * have a location are included.
 */
package com.zalmefen.config.interactors.impl

import app.data.results.CategoriesLoader
import app.data.results.CategoriesLoader.CategoriesResult

class GetCategoriesImpl(
    private val getCachedOrLoadConfig: GetCachedOrLoadConfig,
) : CategoriesLoader {
    override suspend fun load(withFakeCategories: Boolean): CategoriesResult {
        return when (val result = getCachedOrLoadConfig.getOrLoadConfig()) {
            is GetCachedOrLoadConfig.ConfigResult.ConfigResultError -> {
                CategoriesResult.Error(result.networkError)
            }

            is GetCachedOrLoadConfig.ConfigResult.ConfigResultSuccess -> {
                // When the flag is true, every category is returned. When it is false, only
                // categories whose location is null are kept, so the result may be an empty list.
                val categoriesList =
                    if (withFakeCategories) result.config.categories
                    else result.config.categories.filter { it.location == null }
                CategoriesResult.Success(categoriesList)
            }
        }
    }
}
