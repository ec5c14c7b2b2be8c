/*
 * Carries the chosen insurance's id, texts, links, duration, price and product type to the
 * insurance details screen as a navigation request, together with how it will be paid.
 */
package com.zalmefen.rechargeImpl.pages.insuranceDetail.navigation

import com.zalmefen.navigation.requests.NavigationRequest
import java.io.Serializable

data class InsuranceDetailsRequest(
    val paymentInfo: PaymentInfo,
    val insuranceId: Long,
    val insuranceName: String,
    val insuranceDescription: String,
    val insuranceOfferLink: String,
    val insuranceZendaLixSizeTypeId: Int,
    val insuranceNumberOfDays: Int,
    val insurancePrice: Long,
    val insuranceProductType: Int,
    val insuranceRulesLink: String
) : NavigationRequest {
    /**
     * The sealed base gives every payment an amount, while the system, type, method and name
     * fields exist only on OtherPayment.
     */
    sealed class PaymentInfo: Serializable {
        abstract val amount: Int
        data class OtherPayment(
            override val amount: Int,
            val paymentSystemCode: Int,
            val paymentTypeCode: String,
            val paymentMethod: Int,
            val paymentName: String
        ) : PaymentInfo()

        data class PlatformPayment(
            override val amount: Int
        ) : PaymentInfo()
    }
}
