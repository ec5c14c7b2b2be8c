/*
 * Reads cached placeholder suggestions while holding the DataLocker lock. If the repository
 * returns nothing or has no suggests, it falls back to the bundled string array. Unlock runs in
 * finally, so it happens on the normal return, on the early fallback return, and when get throws.
 */
package com.zalmefen.createTask.suggestPlaceholders.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.resources.ResourceProvider
import strings.StringResources
import app.suggests.SuggestPlaceholdersRepository

class GetCachedSuggestPlaceholders(
    private val dataLocker: DataLocker,
    private val repository: SuggestPlaceholdersRepository,
    private val resourcesManager: ResourceProvider
) {

    data class Result(
        val suggestPlaceholders: List<String>
    )

    suspend fun execute(): Result {
        AppLogger.d(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.d(dataLocker, "DataLocker, before block", "DataStore")
            // Nothing cached yet: fall back to the bundled default placeholders
            val resultPlaceholders = repository.get()?.suggests
                ?: return Result(
                    suggestPlaceholders = resourcesManager.getStringArray2(StringResources.SUGGEST_PLACEHOLDERS).toList()
                )
            // This line is reached only when cached suggests exist, so it is not logged on the
            // fallback path.
            AppLogger.d(dataLocker, "DataLocker, after block", "DataStore")
            return Result(suggestPlaceholders = resultPlaceholders)
        } finally {
            AppLogger.d(dataLocker, "DataLocker, before unlock", "DataStore")
            // This also runs after the early return inside the elvis expression.
            dataLocker.unlock()
            AppLogger.d(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
