/*
 * Copies each field of a phone DTO into a new PhoneEntity one to one, with no conversion, defaults
 * or null handling of its own.
 */
package app.mapper.network

import app.dto.PhoneInfo
import app.task.entity.PhoneEntity

object AddressMapper2 {

    fun toAddress(dto: PhoneInfo): PhoneEntity {
        return PhoneEntity(
            countryCode = dto.countryCode,
            phoneNumber = dto.phoneNumber,
            phoneE164 = dto.phoneE164,
            activated = dto.activated,
            internationalFormat = dto.internationalFormat
        )
    }
}
