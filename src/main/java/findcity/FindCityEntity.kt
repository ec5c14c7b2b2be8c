/*
 * Holds the city search state: the cities, the suggested cities and the current query. Equality,
 * hashing and toString are written out by hand over all fields.
 */
package findcity

class FindCityEntity(
    val cities: List<City2>,
    val suggestedCities: List<City2>,
    // Текстовый запрос для поиска
    var query: String
) {
    /**
     * Compares all three fields, including the mutable query. Changing query after the entity has
     * been put in a hash set or used as a map key changes its hash code.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FindCityEntity) return false

        if (cities != other.cities) return false
        if (suggestedCities != other.suggestedCities) return false
        if (query != other.query) return false

        return true
    }

    /**
     * Combines the same fields as equals with the usual 31 multiplier, so objects that are equal
     * get equal hashes.
     */
    override fun hashCode(): Int {
        var result = cities.hashCode()
        result = 31 * result + suggestedCities.hashCode()
        result = 31 * result + query.hashCode()
        return result
    }

    override fun toString(): String {
        return "FindCityEntity(cities=$cities, suggestedCities=$suggestedCities, query=$query)"
    }

    /**
     * A city's identity is its id together with all three name fields, so two records with the
     * same id but different names are not equal.
     */
    class City2(
        val id: Long,
        val name: String,
        val regionName: String,
        val countryName: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is City2) return false

            if (id != other.id) return false
            if (name != other.name) return false
            if (regionName != other.regionName) return false
            if (countryName != other.countryName) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + regionName.hashCode()
            result = 31 * result + countryName.hashCode()
            return result
        }

        override fun toString(): String {
            // The printed label is City, not City2.
            return "City(id=$id, name=$name, regionName=$regionName, countryName=$countryName)"
        }
    }
}
