package api.dto2

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import jy0.f_2
import jy0.t

/**
 * API профиля
 */
interface UserProfileApi {

    /**
     * Получить профиль пользователя по id
     */
    @f_2("users/profile")
    fun getUserProfile(
        @t("id") userId: Long,
        @t("showSubscriptionSubcategories") showSubscription: Boolean
    ): CoroutineCall<ProfileResponse>
}
