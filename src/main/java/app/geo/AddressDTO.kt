package app.geo

import com.google.gson.annotations.SerializedName

/**
 * Адрес.
 */
data class AddressDTO(
    /**
     * Название.
     */
    @SerializedName("Name")
    val name: String,
    /**
     * Населённый пункт.
     */
    @SerializedName("Locality")
    val locality: String?,
    /**
     * Долгота.
     */
    @SerializedName("Longitude")
    val longitude: Double,
    /**
     * Широта.
     */
    @SerializedName("Latitude")
    val latitude: Double
)
