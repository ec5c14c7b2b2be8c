/*
 * Dagger component for the addresses screen, built by its factory from AppComponent,
 * FcmDependencies, an AddressesModule instance and an AddressRequest; it exposes the presenter
 * factory and injects AddressesFragment.
 */
package addresses.di

import app.di2.AppComponent
import app.di2.FcmDependencies
import com.zalmefen.ixsaRaImpl.legacy.navigation.AddressRequest
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.android.AddressesFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [
        AppComponent::class,
        FcmDependencies::class
    ],
    modules = [AddressesModule::class]
)
interface AddressesComponent {
    @Component.Factory
    interface AddressesComponentFactory {
        /**
         * The module is passed in because its constructor needs a Job, and the bound initInfo
         * satisfies every AddressRequest parameter in the module.
         */
        fun create(
            @BindsInstance initInfo: AddressRequest,
            dependencies: AppComponent,
            legacyDependencies: FcmDependencies,
            module: AddressesModule
        ): AddressesComponent
    }

    fun getPresenterFactory(): AddressesPresenterFactory
    fun inject(fragment: AddressesFragment)
}
