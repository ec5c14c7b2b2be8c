/*
 * A RangesRepository for PriceRangeCache whose behaviour comes from the base repository and its
 * delegate. It adds only a fixed JSON path as its key.
 */
package com.zalmefen.priceRange.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import app.pricing.ranges.PriceRangeCache
import ranges.RangesRepository

class PriceRangeRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<PriceRangeCache>(repositoryDelegate), RangesRepository {

    override suspend fun getKey(): String = "repositories_cache/price_range/price_range.json"
}
