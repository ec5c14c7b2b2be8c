/*
 * Retrofit endpoint that posts an analytics event to a caller-supplied full URL, with a Gson body
 * holding applicationid and a free-form properties map.
 */
package app.analytics.events2

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import com.google.gson.annotations.SerializedName
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface EventApi {

    @POST
    fun postEvent(@Url url: String, @Body body: EventRequestDto): CoroutineCall<Unit>

    data class EventRequestDto(
        @SerializedName("applicationid") val applicationId: String,
        @SerializedName("properties") val properties: Map<String, Any>
    )
}
