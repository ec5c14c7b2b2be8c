/*
 * Gets the shared config through GetCachedOrLoadConfig and returns its categoriesControls list on
 * success, or passes the network error through unchanged.
 */
package com.zalmefen.config.interactors.impl

import app.data.results.CategoriesControlsLoader
import app.data.results.CategoriesControlsLoader.CategoriesControlsResult

class GetCategoriesControlsImpl(
    private val getCachedOrLoadConfig: GetCachedOrLoadConfig,
) : CategoriesControlsLoader {
    override suspend fun load(): CategoriesControlsResult {
        // The call uses the default isCacheEnabled = true, so a config saved less than ten minutes
        // ago is served without a request.
        return when (val result = getCachedOrLoadConfig.getOrLoadConfig()) {
            is GetCachedOrLoadConfig.ConfigResult.ConfigResultError -> {
                CategoriesControlsResult.Error(result.networkError)
            }

            is GetCachedOrLoadConfig.ConfigResult.ConfigResultSuccess -> {
                val categoriesList = result.config.categoriesControls
                CategoriesControlsResult.Success(categoriesList)
            }
        }
    }
}
