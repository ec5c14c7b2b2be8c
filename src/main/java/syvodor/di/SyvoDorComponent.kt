/*
 * The reminder dialog graph offers a presenter factory and fragment injection, and its Factory
 * builds it from a SyvoDorModule and an AppComponent.
 */
package syvodor.di

import app.di2.AppComponent
import com.zalmefen.syvoDorImpl.android.SyvoDorDialogFragment
import com.zalmefen.syvoDorImpl.presentation.SyvoDorPresenterFactory

interface SyvoDorComponent {

    val presenter: SyvoDorPresenterFactory

    fun inject(fragment: SyvoDorDialogFragment)

    interface Factory {
        fun create(module: SyvoDorModule, appDependencies: AppComponent): SyvoDorComponent
    }
}
