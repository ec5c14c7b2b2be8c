package app.draneZa.presentation

import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.directly.android.PaymentDirectlyFragment

/**
 * Makes the payment directly page's presenter for each new fragment.
 */
interface DraneZaControllerFactory {
    fun createController(fragment: PaymentDirectlyFragment): DraneZaPresenter
}
