/*
 * Contract for loading price range sets in a coroutine, returning either the list or a network
 * error as a sealed result.
 */
package com.zalmefen.priceRange.interactors

import errors2.NetworkError
import app.pricing.ranges.PriceRangeSet

interface PriceRangeInteractor {
    sealed class PriceRangeResult {
        data class Success(val ranges: List<PriceRangeSet>) : PriceRangeResult()
        data class Error(val networkError: NetworkError) : PriceRangeResult()
    }

    /**
     * Callers can match Success and Error exhaustively with when.
     */
    suspend fun fetchPriceRanges(): PriceRangeResult
}
