/*
 * Declares the cash-executor screen's component, which exposes a presenter factory and injects the
 * fragment; its Factory builds it from the app component and a module carrying the screen's state.
 */
package app.draneza.di

import app.di2.AppComponent
import com.zalmefen.draneZaImpl.chooseCashExecutor.android.ChooseCashExecutorFragment
import com.zalmefen.draneZaImpl.chooseCashExecutor.presentation.ChooseCashExecutorPresenterFactory

interface ChooseCashExecutorComponent {
    val presentationFactory: ChooseCashExecutorPresenterFactory

    fun inject(fragment: ChooseCashExecutorFragment)

    interface Factory {
        fun create(
            dependencies: AppComponent,
            module: ChooseCashExecutorModule,
        ): ChooseCashExecutorComponent
    }
}
