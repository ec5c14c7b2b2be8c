package promocodeapi

import api.ApiResponse2
import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Promocodes: attaching one to the user, which sets the commission the user's deals are charged.
 */
interface PromocodeApi {

    /** type: what the promocode is attached for (2: the task being created). */
    @POST("promocodes/attach")
    fun attachPromocode(
        @Query("promocode") promocode: String,
        @Query("type") type: Int
    ): CoroutineCall<ApiResponse2<AttachPromocodeResultDTO>>
}
