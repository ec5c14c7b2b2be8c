/*
 * Holds a country's numeric id and name as a plain value type.
 */
package country.data

data class CountryEntity(val id: Long, val name: String)
