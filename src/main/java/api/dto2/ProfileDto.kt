/*
 * Pairs a nullable ProfileResponseDTO with a nullable Msid string, both filled by Gson.
 */
package api.dto2

import eb0.ProfileResponseDTO
import com.google.gson.annotations.SerializedName
class ProfileDto {

    @SerializedName("Profile")
    val profile: ProfileResponseDTO? = null

    @SerializedName("Msid")
    val msid: String? = null

}
