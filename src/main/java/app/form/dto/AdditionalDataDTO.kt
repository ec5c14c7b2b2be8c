/*
 * Gson model holding optional executor info and payment options under capitalized JSON keys.
 */
package app.form.dto

import com.google.gson.annotations.SerializedName

data class AdditionalDataDTO(
    @SerializedName("ExecutorInfo")
    var executorInfo: ExecutorInfoDTO?,
    @SerializedName("PaymentOptions")
    var paymentOptions: PaymentOptionsDTO?
)
