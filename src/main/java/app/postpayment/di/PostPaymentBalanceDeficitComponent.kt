/*
 * A dependency component that hands out the presenter factory and injects the balance deficit
 * fragment. Its Factory builds the component from a module and the app component.
 */
package app.postpayment.di

import app.di2.AppComponent
import app.postpayment.ui.PostPaymentBalanceDeficitPresenterFactory
import com.zalmefen.taskCardImpl.features.postPaymentBalanceDeficit.android.PostPaymentBalanceDeficitFragment

interface PostPaymentBalanceDeficitComponent {

    fun getFactory(): PostPaymentBalanceDeficitPresenterFactory

    fun inject(fragment: PostPaymentBalanceDeficitFragment)

    interface Factory {
        fun create(
            module: PostPaymentBalanceDeficitModule,
            appDependencies: AppComponent
        ): PostPaymentBalanceDeficitComponent
    }
}
