package complaintsapi

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import retrofit2.http.Body
import retrofit2.http.POST

/** The complaint calls of the server (written from CreateComplaint, its only caller). */
interface ComplaintApi {
    @POST("complaints/create")
    fun createComplaint(@Body request: ComplaintRequest): CoroutineCall<Unit>
}
