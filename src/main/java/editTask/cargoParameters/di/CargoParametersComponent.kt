/*
 * A Dagger subcomponent for the cargo-parameters screen: callers build it through its factory,
 * then inject the fragment or fetch the presenter factory, both resolved from the module's
 * bindings.
 */
package editTask.cargoParameters.di

import app.di2.AppComponent
import com.zalmefen.editTaskImpl.pages.cargoParameters.activity.CargoParametersFragment
import com.zalmefen.editTaskImpl.pages.cargoParameters.presentation.CargoParametersPresenterFactory
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(
    modules = [CargoParametersModule::class]
)
interface CargoParametersComponent {

    @Subcomponent.Factory
    interface Factory {

        /**
         * The module instance must be passed in because it carries a per-screen job and request.
         */
        fun create(
            @BindsInstance dependencies: AppComponent,
            module: CargoParametersModule
        ): CargoParametersComponent
    }

    fun getViewFactory(): CargoParametersPresenterFactory

    // inject

    fun inject(fragment: CargoParametersFragment)
}
