/*
 * Declares a suspending loader whose sealed result is either a NetworkError or a list of
 * CityEntity.
 */
package app.data.results

import app.config.CityEntity
import errors2.NetworkError

interface CitiesLoader {

    suspend fun load(): CitiesResult

    sealed class CitiesResult {
        data class Error(val networkError: NetworkError) : CitiesResult()
        data class Success(val cities: List<CityEntity>) : CitiesResult()
    }
}
