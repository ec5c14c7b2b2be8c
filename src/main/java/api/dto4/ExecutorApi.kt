/*
 * Retrofit endpoints of the executor service; each method returns a CoroutineCall for the parsed
 * response, with Unit where no body is read. POST methods send the given DTO as the request body.
 */
package api.dto4

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
interface ExecutorApi {

    @GET("service/executorbadges")
    fun fetchExecutorBadges(): CoroutineCall<List<ExecutorBadgeDTO>>

    @POST("service/TrackLocation")
    fun trackLocation(@Body request: TrackLocationRequestDTO): CoroutineCall<Unit>

    @POST("service/DelContent")
    fun deleteContent(@Body request: DeleteContentRequestDTO): CoroutineCall<Unit>

    /**
     * term is nullable; Retrofit leaves a null query parameter out of the URL.
     */
    @GET("service/findcity")
    fun findCity(@Query("term") term: String?): CoroutineCall<List<FindCityItemDTO>>

    @GET("service/motivationSettings")
    fun fetchMotivationSettings(): CoroutineCall<List<MotivationSettingDTO>>

    @GET("service/JivoSettings")
    fun fetchJivoSettings(): CoroutineCall<SupportChatSettingsDTO>
}
