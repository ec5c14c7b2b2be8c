/*
 * Dagger component for the phone screen, built on top of AppComponent and PhoneModule. Its factory
 * binds the PhoneScreenRequest as an instance, then injects PhoneFragment and exposes the
 * presenter factory.
 */
package ixsara.phone.di

import app.di2.AppComponent
import com.zalmefen.ixsaRaImpl.legacy.navigation.PhoneScreenRequest
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.android.PhoneFragment
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [PhoneModule::class])
public interface PhoneComponent {
    public val presenterFactory: PhonePresenterFactory

    public fun inject(fragment: PhoneFragment)

    /**
     * create needs the AppComponent and a PhoneModule instance, because the module's constructor
     * takes the Job that Dagger cannot supply by itself.
     */
    @Component.Factory
    public interface PhoneComponentFactory {
        public fun create(
            @BindsInstance initInfo: PhoneScreenRequest,
            dependencies: AppComponent,
            module: PhoneModule,
        ): PhoneComponent
    }
}
