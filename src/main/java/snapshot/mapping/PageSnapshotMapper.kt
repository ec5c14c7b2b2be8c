package snapshot.mapping

import app.address.AddressEntity
import app.geo.AddressDTO

/**
 * Arguments are positional, so longitude must stay third and latitude fourth to match AddressEntity.
 */
fun AddressDTO.map() =
    AddressEntity(name, locality, longitude, latitude)
