/*
 * Declares a suspending loader for SettingsForSocialNetworksEntity with a three-case sealed
 * result: Success with the settings, Error with a NetworkError, or the payload-free singleton
 * NoConfig.
 */
package app.data.results

import app.config.SettingsForSocialNetworksEntity
import errors2.NetworkError

interface NoConfigLoader {

    suspend fun load(): NoConfigResult

    sealed class NoConfigResult {
        data object NoConfig : NoConfigResult()
        data class Error(val networkError: NetworkError) : NoConfigResult()
        data class Success(val settingsForSocialNetworksEntity: SettingsForSocialNetworksEntity) : NoConfigResult()
    }
}
