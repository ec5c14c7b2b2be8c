/*
 * Gson-mapped country record that pairs the server's Id and Name fields.
 */
package app.countries

import com.google.gson.annotations.SerializedName

data class CountryDTO(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("Name")
    val name: String
)
