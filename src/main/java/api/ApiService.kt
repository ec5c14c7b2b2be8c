package api

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The user's notifications: marking one, or all of them, as visited.
 */
interface ApiService {

    @POST("notifications/MarkAllAsVisited")
    fun markAllAsVisited(): CoroutineCall<Unit>

    @POST("notifications/MarkAsVisited")
    fun markAsVisited(@Body body: NotificationIdRequest): CoroutineCall<Unit>
}
