/*
 * Dagger component that builds a graph from AppComponent's exposed bindings and a DraneZaModule,
 * exposes three factory accessors, and field-injects DraneZaViaVariantsPaymentFragment.
 */
package app.draneza.di2

import app.draneza.DraneZaViaVariantsPaymentComponent
import melderia.CaldeVoComponent
import app.draneZa.di.DraneZaComponent as DraneZaStepComponent
import app.di2.AppComponent
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.android.DraneZaViaVariantsPaymentFragment
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [DraneZaModule::class])
interface DraneZaComponent {

    val reducerFactory: DraneZaStepComponent.Factory
    val stateFactory: CaldeVoComponent.ComponentFactory
    val controllerFactory: DraneZaViaVariantsPaymentComponent

    fun inject(fragment: DraneZaViaVariantsPaymentFragment)

    @Component.Factory
    interface Factory {
        // The module must be passed in because its constructor takes a Job and a request, which
        // Dagger cannot create, and create() is the only way to build this component.
        fun create(
            appDependencies: AppComponent,
            module: DraneZaModule
        ): DraneZaComponent
    }
}
