/*
 * Gson model returned by createPaymentOrder: a url, an HTTP method name and string parameters,
 * plus the order id.
 */
package app.payment

import com.google.gson.annotations.SerializedName

data class CreatePaymentOrderDTO(
    @SerializedName("Parameters")
    var parameters: Map<String, String>,

    @SerializedName("Method")
    var method: String,

    @SerializedName("Url")
    var url: String,

    @SerializedName("OrderId")
    var orderId: Long = 0L
)
