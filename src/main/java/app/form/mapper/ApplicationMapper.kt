/*
 * Maps a pack price DTO to its entity field by field, with no conversion or defaults. It covers
 * the price and discount values, the per-day and per-offer prices, the city, and the category ids.
 * StepMapper uses it for both the limited and the unlimited pack price lists.
 */
package app.form.mapper

import api.dto3.PackPriceDTO
import app.entity.PackPriceEntity

fun PackPriceDTO.toApplicationModel() = PackPriceEntity(
    priceId = priceId,
    sizeTypeId = sizeTypeId,
    city = city,
    bestSeller = bestSeller,
    days = days,
    offerCountLimit = offerCountLimit,
    originPrice = originPrice,
    priceWithDiscount = priceWithDiscount,
    discountPercent = discountPercent,
    discountId = discountId,
    originPriceByDay = originPriceByDay,
    priceWithDiscountByDay = priceWithDiscountByDay,
    priceWithDiscountByOffer = priceWithDiscountByOffer,
    subcategoryId = subcategoryId,
    categoryId = categoryId,
    categoryName = categoryName
)
