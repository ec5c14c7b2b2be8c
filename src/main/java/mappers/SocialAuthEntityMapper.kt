package mappers

import com.zalmefen.network.domain.social.entities.SocialAuthEntity
import social.auth.dto.SocialAuthResponseDTO
import socialauth.SocialAuthCityEntity
import socialauth.SocialAuthUserEntity

/**
 * Maps the answer of a social sign-in (any provider) to the entity the sign-in flows read.
 */
object SocialAuthEntityMapper {

    /** Status of an account that exists: the user is signed in. */
    const val STATUS_SIGNED_IN = 1

    /** Status of a social account with no user yet: the flow goes on to sign-up. */
    const val STATUS_NEED_SIGN_UP = 2

    fun toEntity(dto: SocialAuthResponseDTO): SocialAuthEntity = SocialAuthEntity(
        user = SocialAuthUserEntity(
            id = dto.user.id,
            email = dto.user.email,
            firstName = dto.user.firstName,
            lastName = dto.user.lastName,
            city = dto.user.city?.let { SocialAuthCityEntity(cityId = it.cityId, shortName = it.shortName) },
            sex = dto.user.sex,
            isVerified = dto.user.isVerified
        ),
        status = when (dto.status) {
            STATUS_SIGNED_IN -> SocialAuthEntity.Status.STATUS_SIGNED_IN
            STATUS_NEED_SIGN_UP -> SocialAuthEntity.Status.STATUS_NEED_SIGN_UP
            else -> SocialAuthEntity.Status.UNKNOWN
        },
        tempAvatarGuid = dto.tempAvatarGuid,
        vkToken = dto.vkToken,
        msid = dto.msid,
        idToken = dto.idToken
    )
}
