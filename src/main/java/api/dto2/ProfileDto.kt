package api.dto2

import com.google.gson.annotations.SerializedName
/**
 * Both vals start as null, and Kotlin code cannot assign them after construction.
 */
class ProfileDto {

    @SerializedName("Profile")
    val profile: ProfileResponse? = null

    @SerializedName("Msid")
    val msid: String? = null

}
