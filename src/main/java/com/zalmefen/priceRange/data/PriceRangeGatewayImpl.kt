/*
 * Loads price range groups through the network task and maps its result onto the loader's result
 * type. On success each group becomes a PriceRangeSet that keeps the group's subcategory, id and
 * active flag. Each of its ranges becomes a PriceRange, and the order of groups and ranges stays
 * the same. On error the task's network error is wrapped unchanged in an Error result.
 */
package com.zalmefen.priceRange.data

import com.zalmefen.network.interactors.tasks.GetPriceRangeGroups
import app.pricing.ranges.PriceRangeSet
import ranges.RangesLoader

class PriceRangeGatewayImpl(
    private val getPriceRangeGroups: GetPriceRangeGroups
) : RangesLoader {

    override suspend fun load(): RangesLoader.LoadResult {
        return when (val result = getPriceRangeGroups.execute()) {
            is GetPriceRangeGroups.Result.Success -> RangesLoader.LoadResult.Success(
                ranges = result.groups.map { priceRangeGroup ->
                    PriceRangeSet(
                        subcategoryId = priceRangeGroup.subcategoryId,
                        id = priceRangeGroup.id,
                        isActive = priceRangeGroup.isActive,
                        ranges = priceRangeGroup.ranges.map { priceRange ->
                            priceRange.run {
                                // Inside run the range is the receiver, so each unqualified name
                                // on the right reads the source range's property, while the names
                                // on the left are the constructor's parameters.
                                PriceRangeSet.PriceRange(
                                    id = id,
                                    type = type,
                                    description = description,
                                    descriptionShort = descriptionShort,
                                    minPrice = minPrice,
                                    maxPrice = maxPrice,
                                    order = order
                                )
                            }
                        }
                    )
                }
            )
            is GetPriceRangeGroups.Result.Error -> RangesLoader.LoadResult.Error(result.networkError)
        }
    }
}
