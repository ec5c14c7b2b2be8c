/*
 * The two ways the variants payment screen reports closing: directly, with the offer id, or with
 * protection, with no data.
 */
package com.zalmefen.draneZa

import com.zalmefen.navigation.results.ActivityResult

sealed class DraneZaViaVariantsPaymentResult : ActivityResult {

  data class DirectlyScreenClose(val offerId: Long) :
    DraneZaViaVariantsPaymentResult()

  data object WithProtectionScreenClose : DraneZaViaVariantsPaymentResult()
}
