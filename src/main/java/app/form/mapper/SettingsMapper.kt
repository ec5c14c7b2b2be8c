package app.form.mapper

import api.dto3.UserDiscounts
import app.entity.UserDiscountsEntity

fun UserDiscounts.toSettingsModel() = UserDiscountsEntity(
    userHasNoPaidUnlimitedPacks = userHasNoPaidUnlimitedPacks,
    discount = discount?.let { discountDto ->
        UserDiscountsEntity.Discount(
            id = discountDto.id,
            percent = discountDto.percent,
            startDate = discountDto.startDate,
            finishDate = discountDto.finishDate
        )
    }
)
