/*
 * Gson shape of the send-code reply: code type and length, phone details, activation flag,
 * optional repeat delay and delivery type. Gson can leave the non-null Kotlin fields null when the
 * JSON omits them.
 */
package app.phone.verification

import com.google.gson.annotations.SerializedName
import eb0.PhoneDTO

data class SendVerificationCodeResponseDTO(
    @SerializedName("Type")
    var type: Int,
    @SerializedName("Length")
    var length: Int,
    @SerializedName("PhoneNumber")
    var phoneNumber: String,
    @SerializedName("PhoneActivated")
    var phoneActivated: Boolean,
    @SerializedName("Phone")
    var phone: PhoneDTO,
    @SerializedName("CanRepeatIn")
    var canRepeatIn: Long?,
    @SerializedName("DeliveryType")
    var deliveryType: Int?
)
