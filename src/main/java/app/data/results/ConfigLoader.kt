/*
 * Declares a suspending loader whose sealed result holds either a NetworkError or a single
 * ConfigEntity.
 */
package app.data.results

import app.config.ConfigEntity
import errors2.NetworkError

interface ConfigLoader {
    suspend fun load(): ConfigResult

    sealed class ConfigResult {
        data class Error(val networkError: NetworkError) : ConfigResult()
        data class Success(val config: ConfigEntity) : ConfigResult()
    }
}
