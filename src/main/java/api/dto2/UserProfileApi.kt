package api.dto2

import eb0.ProfileResponseDTO
import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import retrofit2.http.GET
import retrofit2.http.Query
/**
 * API профиля
 */
interface UserProfileApi {

    /**
     * Получить профиль пользователя по id
     */
    @GET("users/profile")
    fun getUserProfile(
        @Query("id") userId: Long,
        @Query("showSubscriptionSubcategories") showSubscription: Boolean
    ): CoroutineCall<ProfileResponseDTO>
}
