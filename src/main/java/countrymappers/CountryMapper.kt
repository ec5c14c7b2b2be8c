package countrymappers

import app.countries.CountryDTO
import country.data.CountryEntity

/** A citizenship entry of the server in its domain form: same id, same name. */
fun CountryDTO.toDomain(): CountryEntity = CountryEntity(id = id, name = name)
