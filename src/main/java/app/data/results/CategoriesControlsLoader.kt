/*
 * Declares a suspending loader for control groups, and callers branch on the sealed result, which
 * holds either a NetworkError or the loaded list of ControlGroupEntity.
 */
package app.data.results

import com.zalmefen.config.domain.entity.ControlGroupEntity
import errors2.NetworkError

interface CategoriesControlsLoader {
    suspend fun load(): CategoriesControlsResult

    sealed class CategoriesControlsResult {
        data class Error(val networkError: NetworkError) : CategoriesControlsResult()
        data class Success(val categoriesControls: List<ControlGroupEntity>) : CategoriesControlsResult()
    }
}
