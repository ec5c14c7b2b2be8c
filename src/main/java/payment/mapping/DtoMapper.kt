/*
 * Converts a country DTO into a CountryEntity, copying only its id and name.
 */
package payment.mapping

import app.countries.CountryDTO
import country.data.CountryEntity

fun CountryDTO.toDomain(): CountryEntity {
    return CountryEntity(id = id, name = name)
}
