/*
 * Declares the card endpoints as Retrofit calls. Each method takes its full address through @Url,
 * so callers choose the path, and Retrofit leaves out any query parameter passed as null.
 */
package app.cards

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Query
import retrofit2.http.Url

interface CardsApi {

    @GET
    fun getCards(@Url url: String, @Query("taskId") taskId: Long? = null, @Query("offerId") offerId: Long? = null): CoroutineCall<List<Card>>

    @GET
    fun getCardsWithSbrCheck(@Url url: String, @Query("taskId") taskId: Long? = null, @Query("offerId") offerId: Long? = null): CoroutineCall<CardsWithSbrCheck>

    @GET
    fun getFormInfo(
        @Url url: String,
        @Query("code") code: String?,
        @Query("taskId") taskId: Long? = null
    ): CoroutineCall<WebFormInfo>

    @HTTP(method = "DELETE", hasBody = true)
    fun deleteCard(
        @Url url: String,
        @Body body: DeleteCardRequest
    ): CoroutineCall<Unit>
}
