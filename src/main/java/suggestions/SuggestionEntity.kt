/*
 * Describes one place suggestion: its name, its coordinates and the request text it came from,
 * compared field by field.
 */
package suggestions

class SuggestionEntity(
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val fromRequest: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuggestionEntity) return false

        if (name != other.name) return false
        // Coordinates must match exactly with no tolerance, so 55.75 and 55.7500001 count as
        // different suggestions. The same name returned for a different request also counts as
        // different.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (fromRequest != other.fromRequest) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + fromRequest.hashCode()
        return result
    }

    override fun toString(): String {
        return "SuggestionEntity(" +
                "name=$name, " +
                "latitude=$latitude, " +
                "longitude=$longitude, " +
                "fromRequest=$fromRequest)"
    }
}
