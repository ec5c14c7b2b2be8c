package myprofile

import com.zalmefen.myProfileImpl.domain.MyProfileEntity
import errors2.NetworkError

/**
 * The signed-in user's own profile as the my-profile screen shows it, from the server.
 */
interface MyProfileGateway {
    suspend fun getProfile(): ProfileResult

    sealed class ProfileResult {
        data class Success(val entity: MyProfileEntity) : ProfileResult()
        data class Error(val networkError: NetworkError) : ProfileResult()
    }
}
