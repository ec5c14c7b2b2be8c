/*
 * Builds a price line entity from its DTO by copying all seventeen fields as they are. These
 * include the category, subcategory, city, size type and active tariff ids, together with the
 * original, discounted, per-day and per-offer prices.
 */
package app.form.mapper

import api.dto3.PriceLineDTO
import app.entity.PriceLineEntity

fun PriceLineDTO.toFormModel() = PriceLineEntity(
    bestSeller = bestSeller,
    bonusDays = bonusDays,
    categoryId = categoryId,
    categoryName = categoryName,
    cityId = cityId,
    days = days,
    discountPercent = discountPercent,
    offerCountLimit = offerCountLimit,
    originPrice = originPrice,
    originPriceByDay = originPriceByDay,
    priceForOneOffer = priceForOneOffer,
    priceWithDiscount = priceWithDiscount,
    priceWithDiscountByDay = priceWithDiscountByDay,
    sizeTypeId = sizeTypeId,
    subcategoryId = subcategoryId,
    subcategoryName = subcategoryName,
    activeTariffId = activeTariffId
)
