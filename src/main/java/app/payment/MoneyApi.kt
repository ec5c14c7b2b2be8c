/*
 * Retrofit interface for the money endpoints, and each method returns a CoroutineCall. Card
 * payments use getChargeOptions to list saved cards, then either rebill with a saved card's uuid
 * or authorize with full card details, and both return CardPaymentResultDTO inside ApiResponse2.
 * createPaymentOrder and mobilePayment start other payment kinds and return an order id, and
 * getOrderStatus looks up an order by such an id.
 */
package app.payment

import api.ApiResponse2
import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MoneyApi {

    @GET("money/transactions")
    fun getTransactions(
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("type") type: Int
    ): CoroutineCall<TransactionListDto>

    @GET("money/OrderStatus")
    fun getOrderStatus(@Query("orderId") orderId: Long): CoroutineCall<OrderStatusDTO>


    /**
     * Retrofit leaves a null additionalProductTypes out of the query string, as in
     * getPaymentWindowSettings.
     */
    @GET("money/chargeoptions")
    fun getChargeOptions(
        @Query("additionalProductTypes") additionalProductTypes: Int?
    ): CoroutineCall<List<CardDTO>>

    @POST("money/CreatePaymentOrder")
    fun createPaymentOrder(

        @Body
        body: CreatePaymentOrderRequestDTO

    ): CoroutineCall<CreatePaymentOrderDTO>

    @POST("money/DeleteCard")
    fun deleteCard(

        @Body
        body: DeleteCardRequestDTO

    ): CoroutineCall<Unit>

    @POST("money/rebill")
    fun rebill(
        @Body body: PayWithBoundCardRequestDTO): CoroutineCall<ApiResponse2<CardPaymentResultDTO>>

    @POST("money/authorize")
    fun authorize(
        @Body body: PayWithNewCardRequestDTO): CoroutineCall<ApiResponse2<CardPaymentResultDTO>>

    @GET("money/GetPaymentWindowSettings")
    fun getPaymentWindowSettings(
        @Query("additionalProductTypes") additionalProductTypes: Int?
    ): CoroutineCall<PaymentGroupsDTO>

    @POST("money/mobilePayment")
    fun mobilePayment(

        @Body
        request: MobilePaymentRequestDTO

    ): CoroutineCall<MobilePaymentResponseDTO>

}
