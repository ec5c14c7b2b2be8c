/*
 * Gson-mapped transaction record with an integer amount and sign, float ruble and coupon amounts,
 * a coupons flag, a ZonedDateTime date, and optional text and object info.
 */
package app.payment

import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime

data class TransactionDTO(
    @SerializedName("Amount")
    val amount: Int,
    @SerializedName("Text")
    val text: String?,
    @SerializedName("Date")
    val date: ZonedDateTime,
    @SerializedName("IsCoupons")
    val isCoupons: Boolean,
    @SerializedName("Sign")
    val sign: Int,
    @SerializedName("RubAmount")
    val rubAmount: Float,
    @SerializedName("CouponsAmount")
    val couponsAmount: Float,
    @SerializedName("ObjectInfo")
    val objectInfoDTO: ObjectInfoDTO?,
)
