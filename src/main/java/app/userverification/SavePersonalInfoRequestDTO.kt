/*
 * Request body for the simplified personal info save, holding the city id, first and last name,
 * and the birthday as a Long.
 */
package app.userverification

import com.google.gson.annotations.SerializedName

data class SavePersonalInfoRequestDTO(
    @SerializedName("CityId")
    val cityId: Long,
    @SerializedName("FirstName")
    val firstName: String,
    @SerializedName("Birthday")
    val birthday: Long,
    @SerializedName("LastName")
    val lastName: String
)
