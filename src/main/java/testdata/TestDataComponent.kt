/*
 * Dagger component built from TestDataModule, which its factory also binds as an instance; it
 * hands out IncrementViewModel instances.
 */
package testdata

import dagger.BindsInstance
import dagger.Component
import app.increment.IncrementViewModel

@Component(
    modules = [
        TestDataModule::class
    ]
)
interface TestDataComponent {

    @Component.Factory
    interface Factory {

        fun create(@BindsInstance module: TestDataModule): TestDataComponent
    }

    fun viewModel(): IncrementViewModel
}
