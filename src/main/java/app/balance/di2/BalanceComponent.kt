/*
 * Declares the balance screen's graph: it exposes a presenter factory, injects the balance
 * fragment, and is created from the app component together with a BalanceModule.
 */
package app.balance.di2

import app.di2.AppComponent
import com.zalmefen.balanceImpl.main.android.BalanceFragment
import com.zalmefen.balanceImpl.main.presentation.BalancePresenterFactory

@Suppress("unused")
interface BalanceComponent {
    val presenterFactory: BalancePresenterFactory
    fun inject(fragment: BalanceFragment)

    interface Factory {
        fun create(
            appDependencies: AppComponent,
            module: BalanceModule
        ): BalanceComponent
    }
}
