/*
 * Dagger component whose only module is IncrementModule, which its factory also binds as an
 * instance; it injects InjectedIncrementViewModel.
 */
package testdata

import dagger.BindsInstance
import dagger.Component
import app.increment.InjectedIncrementViewModel

@Component(
    modules = [
        IncrementModule::class
    ]
)
interface IncrementComponent {

    @Component.Factory
    interface Factory {

        fun create(@BindsInstance module: IncrementModule): IncrementComponent
    }

    fun inject(viewModel: InjectedIncrementViewModel)
}
