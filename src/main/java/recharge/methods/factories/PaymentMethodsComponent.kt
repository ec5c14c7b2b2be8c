/*
 * Contract for the payment methods graph: it exposes the AutoModule presenter factory and injects
 * PaymentMethodsFragment.
 */
package recharge.methods.factories

import com.zalmefen.rechargeImpl.pages.methods.android.PaymentMethodsFragment
import com.zalmefen.rechargeImpl.pages.methods.presentation.AutoModule

interface PaymentMethodsComponent {
    fun getPresenter(): AutoModule

    fun inject(fragment: PaymentMethodsFragment)
}
