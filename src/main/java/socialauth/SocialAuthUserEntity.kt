/*
 * User profile fields, all nullable except isVerified; city nests a SocialAuthCityEntity.
 */
package socialauth

data class SocialAuthUserEntity(
    val id: Long?,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val city: SocialAuthCityEntity?,
    val sex: Int?,
    val isVerified: Boolean
)
