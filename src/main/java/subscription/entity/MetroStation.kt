/*
 * One metro station with a numeric id, a display name and a color string.
 */
package subscription.entity

data class MetroStation(
    val id: Long,
    val name: String,
    val color: String,
) {
    /**
     * Printed as MetroStationEntity.
     */
    override fun toString(): String {
        return "MetroStationEntity(" +
            "id=$id, " +
            "name=$name, " +
            "color=$color" +
            ")"
    }
}
