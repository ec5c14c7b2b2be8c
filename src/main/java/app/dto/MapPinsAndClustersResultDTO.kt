/*
 * Gson model of two optional lists, where each entry is a JSON array of numbers.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class MapPinsAndClustersResultDTO (
    @SerializedName("Pins")
    val pins: List<List<Double>>?,
    @SerializedName("Clusters")
    val clusters: List<List<Double>>?
)
