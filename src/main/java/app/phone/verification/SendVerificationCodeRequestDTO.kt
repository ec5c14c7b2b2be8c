/*
 * Body of the send-code call: an E.164 phone string and an optional delivery type. The fields are
 * private, so only Gson reflection reads them.
 */
package app.phone.verification

import com.google.gson.annotations.SerializedName

data class SendVerificationCodeRequestDTO(
    @SerializedName("PhoneE164")
    private val phoneE164: String,
    @SerializedName("DeliveryType")
    private val deliveryType: Int?
)
