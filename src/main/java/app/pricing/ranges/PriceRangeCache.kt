/*
 * Pairs a list of price range sets with the timestamp of their caching.
 */
package app.pricing.ranges

class PriceRangeCache(
    val ranges: List<PriceRangeSet>,
    val rangesCacheTimestamp: Long,
)
