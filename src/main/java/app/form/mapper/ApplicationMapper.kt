package app.form.mapper

import api.dto3.PackPriceDTO
import app.entity.PackPriceEntity

fun PackPriceDTO.toApplicationModel() = PackPriceEntity(
    priceId = priceId,
    sizeTypeId = sizeTypeId,
    city = city,
    isBestSeller = isBestSeller,
    days = days,
    offerCountLimit = offerCountLimit,
    originPrice = originPrice,
    priceWithDiscount = priceWithDiscount,
    discountAmount = discountPercent,
    discountId = discountId,
    originPriceByDay = originPriceByDay,
    priceWithDiscountByDay = priceWithDiscountByDay,
    priceForOneOffer = priceForOneOffer,
    subcategoryId = subcategoryId,
    categoryId = categoryId,
    categoryName = categoryName
)
