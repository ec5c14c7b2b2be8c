/*
 * Dagger component created through its Factory from BriraTroModule plus AppComponent as a
 * dependency. It injects BusinessStatusViewModel and hands out three further components, each
 * built from the module passed into its create method.
 */
package app.fenredex

import app.businessstatus.BusinessStatusViewModel
import app.businessstatus.confirmation.RalriDexComponent
import app.businessstatus.confirmation.RalriDexModule
import app.businessstatus.di.CheckSelfEmployedInjector
import app.businessstatus.di.CheckSelfEmployedModule
import app.di2.AppComponent
import app.ogrn.di.OgrnComponent
import app.ogrn.di.OgrnModule
import dagger.Component

@Component(modules = [BriraTroModule::class], dependencies = [AppComponent::class])
interface BriraTroComponent {

    fun inject(viewModel: BusinessStatusViewModel)
    fun createFeatureComponent(
        module: CheckSelfEmployedModule
    ): CheckSelfEmployedInjector

    fun createNavComponent(
        module: RalriDexModule
    ): RalriDexComponent

    fun createStatusComponent(
        module: OgrnModule
    ): OgrnComponent

    @Component.Factory
    interface Factory {
        /**
         * A module and an AppComponent must both be supplied each time a component is created.
         */
        fun create(
            module: BriraTroModule,
            dependencies: AppComponent
        ): BriraTroComponent
    }
}
