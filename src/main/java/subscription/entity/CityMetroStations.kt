/*
 * Groups a city's name and id with its list of metro stations.
 */
package subscription.entity

data class CityMetroStations(
    val cityName: String,
    val cityId: Long,
    val metroStationEntities: List<MetroStation>,
) {
    /**
     * Labelled MetroStationsEntity in output, not CityMetroStations.
     */
    override fun toString(): String {
        return "MetroStationsEntity(" +
            "cityName=$cityName, " +
            "cityId=$cityId, " +
            "metroStationEntities=$metroStationEntities" +
            ")"
    }
}
