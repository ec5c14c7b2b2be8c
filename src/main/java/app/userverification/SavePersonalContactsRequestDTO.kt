/*
 * Request body for saving contacts, with a required email and an optional PhoneE164 value.
 */
package app.userverification

import com.google.gson.annotations.SerializedName

data class SavePersonalContactsRequestDTO(
    @SerializedName("Email")
    val email: String,
    @SerializedName("PhoneE164")
    val phoneE164: String?
)
