package recharge.methods.factories

import com.zalmefen.rechargeImpl.pages.methods.android.PaymentMethodsFragment
import com.zalmefen.rechargeImpl.pages.methods.presentation.PaymentMethodsPresenterImpl

internal interface PaymentMethodsComponent {
    /**
     * Returns the factory whose createPresenter builds a presenter for a given fragment.
     */
    fun getPresenter(): PaymentMethodsPresenterImpl

    fun inject(fragment: PaymentMethodsFragment)
}
