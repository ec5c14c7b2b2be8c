/*
 * Declares the entry points of the task wizard graph: an injector for the activity, the view model
 * and a step-component factory, with a nested factory that builds it from AppComponent,
 * FcmDependencies and an IxsaRaModule.
 */
package app.ixsara.di

import app.di2.AppComponent
import app.di2.FcmDependencies
import app.brivovia.di.IxsaRaStepComponent
import com.zalmefen.ixsaRaImpl.main.android.ComposeIxsaRaActivity
import com.zalmefen.ixsaRaImpl.main.presentation.IxsaRaViewModel

interface IxsaRaComponent {

    val parentComponentFactory: IxsaRaStepComponent.Factory

    val viewModel: IxsaRaViewModel

    fun inject(composeIxsaRaActivity: ComposeIxsaRaActivity)

    interface ComponentFactory {

        fun create(
            dependencies: AppComponent,
            legacyDependencies: FcmDependencies,
            module: IxsaRaModule
        ): IxsaRaComponent
    }
}
