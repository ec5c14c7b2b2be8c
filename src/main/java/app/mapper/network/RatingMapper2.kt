/*
 * Converts network price details into a PriceDetailsEntity, narrowing each amount to Int with
 * toInt().
 */
package app.mapper.network

import app.dto.PriceDetailsDTO
import app.task.entity.PriceDetailsEntity

object RatingMapper2 {

    /**
     * If the amounts are floating point, toInt() drops the fraction, so 149.99 becomes 149.
     * contactPrice and commission stay null when absent, and a missing bonusesSubtitlePrefix
     * becomes an empty string.
     */
    fun toRating(dto: PriceDetailsDTO): PriceDetailsEntity {
        return PriceDetailsEntity(
            totalPrice = dto.totalPrice.toInt(),
            originPrice = dto.originPrice.toInt(),
            executorPrice = dto.executorPrice.toInt(),
            couponsForPaying = dto.couponsForPaying.toInt(),
            priceWithoutCouponsDiscount = dto.priceWithoutCouponsDiscountAsFloat.toInt(),
            priceWithoutCoupons = dto.priceWithoutCoupons.toInt(),
            contactPrice = dto.contactPrice?.toInt(),
            commission = dto.commission?.toInt(),
            extraAmount = dto.extraAmount.toInt(),
            bonusesSubtitlePrefix = dto.bonusesSubtitlePrefix.orEmpty()
        )
    }
}
