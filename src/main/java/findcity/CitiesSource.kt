/*
 * Each call to load returns either the loaded cities or a network error, wrapped in a sealed
 * result.
 */
package findcity

import errors2.NetworkError
import findcity.FindCityEntity.City2

interface CitiesSource {

    sealed class CitiesResult {

        data class Success(val cities: List<City2>) : CitiesResult()

        data class Error(val networkError: NetworkError) : CitiesResult()
    }

    suspend fun load(): CitiesResult
}
