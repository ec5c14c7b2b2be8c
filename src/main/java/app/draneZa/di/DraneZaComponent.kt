/*
 * Describes the payment directly page's graph: a factory builds it from a DraneZaModule alone, and
 * it supplies the controller factory and injects the fragment.
 */
package app.draneZa.di

import app.draneZa.presentation.DraneZaControllerFactory
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.directly.android.PaymentDirectlyFragment

/**
 * Component for the payment directly page.
 */
interface DraneZaComponent {

    interface Factory {
        fun create(module: DraneZaModule): DraneZaComponent
    }

    fun getController(): DraneZaControllerFactory

    fun inject(fragment: PaymentDirectlyFragment)
}
