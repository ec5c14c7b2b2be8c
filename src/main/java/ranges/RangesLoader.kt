/*
 * Declares a suspending load whose sealed result holds either a network error or a list of price
 * range sets.
 */
package ranges

import app.pricing.ranges.PriceRangeSet
import errors2.NetworkError

interface RangesLoader {

    suspend fun load(): LoadResult

    sealed class LoadResult {

        data class Error(
            val networkError: NetworkError
        ) : LoadResult()

        data class Success(
            val ranges: List<PriceRangeSet>
        ) : LoadResult()
    }
}
