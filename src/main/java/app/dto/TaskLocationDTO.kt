/*
 * Carries a task's address, locality and coordinates from JSON, and any field may be null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class TaskLocationDTO(
    @SerializedName("Address") val address: String?,
    @SerializedName("Locality") val locality: String?,
    @SerializedName("Latitude") val latitude: Double?,
    @SerializedName("Longitude") val longitude: Double?
)
