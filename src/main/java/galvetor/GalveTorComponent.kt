/*
 * Dagger component for GalveTorFragment, built from a GalveTorModule instance and AppComponent,
 * whose exposed bindings fill what the module lacks.
 */
package galvetor

import app.di2.AppComponent
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.android.GalveTorFragment
import dagger.Component
import mailru.auth.GalveTorBinderFactory

@Component(modules = [GalveTorModule::class], dependencies = [AppComponent::class])
interface GalveTorComponent {
    fun inject(fragment: GalveTorFragment)
    /**
     * Exposes the binder factory so that callers can build view binders.
     */
    fun binderFactory(): GalveTorBinderFactory

    @Component.Factory
    interface Factory {
        fun create(module: GalveTorModule, dependencies: AppComponent): GalveTorComponent
    }
}
