/*
 * Dagger component that fills BriraTroViewModel's fields. Its factory takes a ready BriraTroModule
 * instance, which Dagger needs because the module has a constructor argument, and the AppComponent
 * that supplies shared bindings.
 */
package app.briraTro

import app.certificates.injectors.BriraTroViewModel
import app.di2.AppComponent
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [BriraTroModule::class],
)
/**
 * Dagger component that injects BriraTroViewModel; AppComponent supplies the shared
 * dependencies.
 */
internal interface ViewModelInjector {
    fun inject(viewModel: BriraTroViewModel)

    @Component.Factory
    interface Factory {
        fun create(
            viewModelModule: BriraTroModule,
            appComponent: AppComponent,
        ): ViewModelInjector
    }
}
