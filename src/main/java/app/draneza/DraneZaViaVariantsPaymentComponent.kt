/*
 * Contract that creates the reducer binding for the payment-variants fragment.
 */
package app.draneza

import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.android.DraneZaViaVariantsPaymentFragment

interface DraneZaViaVariantsPaymentComponent {
    fun createBinding(fragment: DraneZaViaVariantsPaymentFragment): DraneZaViaVariantsPaymentReducerBinding
}
