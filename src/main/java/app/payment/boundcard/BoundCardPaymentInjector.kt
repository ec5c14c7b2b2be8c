package app.payment.boundcard

import com.zalmefen.cardpaymentImpl.pages.boundCard.android.BoundCardPaymentFragment

interface BoundCardPaymentInjector {

    /***
     * Добавляет необходимые зависимости из Injector'а в Fragment
     */
    fun inject(fragment: BoundCardPaymentFragment)

    /**
     * The factory takes only the module, which carries the job and the request for one payment.
     */
    interface BoundCardPaymentInjectorFactory {
        /***
         * Добавляет необходимые зависимости из module в Injector
         */
        fun create(module: BoundCardPaymentModule): BoundCardPaymentInjector
    }
}
