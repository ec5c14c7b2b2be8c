/*
 * Converts user discounts to the entity by copying the unpaid-unlimited-packs flag. It builds a
 * nested Discount only when the DTO has one, so a missing discount stays null.
 */
package app.form.mapper

import api.dto3.UserDiscountsDTO
import app.entity.UserDiscountsEntity

fun UserDiscountsDTO.toSettingsModel() = UserDiscountsEntity(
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
