/*
 * Gson-mapped user profile with birthday, names, patronymic and email. Every field is nullable, so
 * Gson leaves any absent key as null.
 */
package app.userverification

import com.google.gson.annotations.SerializedName

data class UserDTO(
    @SerializedName("Birthday") val birthday: String?,
    @SerializedName("FirstName") val firstName: String?,
    @SerializedName("LastName") val lastName: String?,
    @SerializedName("Patronymic") val patronymic: String?,
    @SerializedName("Email") val email: String?
)
