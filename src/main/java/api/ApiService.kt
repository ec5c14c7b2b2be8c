package api

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import notificationdto.NotificationDto

/**
 * The user's notifications: the list (older than lastId, when given), marking one, or all of them,
 * as visited.
 */
interface ApiService {

    @GET("notifications/list")
    fun getNotifications(@Query("lastId") lastId: Long?): CoroutineCall<List<NotificationDto>>

    @POST("notifications/MarkAllAsVisited")
    fun markAllAsVisited(): CoroutineCall<Unit>

    @POST("notifications/MarkAsVisited")
    fun markAsVisited(@Body body: NotificationIdRequest): CoroutineCall<Unit>
}
