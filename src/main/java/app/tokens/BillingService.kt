package app.tokens

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import retrofit2.http.GET

/**
 * The tokens calls of the server: the address of the page where the signed-in user deletes the
 * profile (written from GetDeleteProfileUrl, its only caller).
 */
interface BillingService {
    @GET("tokens/deleteprofileurl")
    fun getDeleteProfileUrl(): CoroutineCall<DeleteProfileUrlDTO>
}
