/*
 * Gson-parsed payment settings: the minimal recharge amount and nested Google Pay settings.
 */
package api.dto

import com.google.gson.annotations.SerializedName

data class PaymentConfigDTO(

    @SerializedName("MinimalRechargeAmount")
    val minimalRechargeAmount: Int,

    @SerializedName("GooglePay")
    val googlePay: GooglePayDTO

)
