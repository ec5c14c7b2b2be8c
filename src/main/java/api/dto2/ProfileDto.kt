package api.dto2

import dh.c_2

/**
 * Both vals start as null, and Kotlin code cannot assign them after construction.
 */
internal class ProfileDto {

    @c_2("Profile")
    val profile: ProfileResponse? = null

    @c_2("Msid")
    val msid: String? = null

}
