/*
 * Single flag telling whether payment is chosen later. It stays false when the key is absent.
 */
package app.form.dto

import com.google.gson.annotations.SerializedName

data class PaymentOptionsDTO(
    @SerializedName("PaymentSelectedLater")
    var isPaymentSelectedLater: Boolean = false
)
