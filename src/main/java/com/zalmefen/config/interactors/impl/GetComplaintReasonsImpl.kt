/*
 * Maps the shared config result to a complaint-reasons result: success carries only the config's
 * complaintsReasons, and failure passes the network error through unchanged.
 */
package com.zalmefen.config.interactors.impl

import app.data.results.ComplaintsReasonsLoader

internal class GetComplaintReasonsImpl(
    private val cacheLoader: GetCachedOrLoadConfig
) : ComplaintsReasonsLoader {

    override suspend fun load(): ComplaintsReasonsLoader.ComplaintsReasonsResult {
        // Each load call asks the config loader again; this class keeps no result of its own.
        return when (val result = cacheLoader.getOrLoadConfig()) {
            is GetCachedOrLoadConfig.ConfigResult.ConfigResultSuccess -> {
                ComplaintsReasonsLoader.ComplaintsReasonsResult.Success(result.config.complaintsReasons)
            }
            is GetCachedOrLoadConfig.ConfigResult.ConfigResultError -> {
                ComplaintsReasonsLoader.ComplaintsReasonsResult.Error(result.networkError)
            }
        }
    }

}
