package snapshot.mapping

import app.address.AddressEntity
import app.geo.AddressDto

/**
 * Arguments are positional, so lng must stay third and lat fourth to match AddressEntity.
 */
fun AddressDto.map() =
    AddressEntity(settlementName, settlementType, lng, lat)
