/*
 * Dagger component that fills the fields of an already-created EnterNumberViewModel instead of
 * constructing one. The reducer comes from EnterNumberModule.
 */
package app.enternumber.di

import com.zalmefen.designSystem.test.pages.enterNumber.presentation.EnterNumberViewModel
import dagger.Component

@Component(
    modules = [
        EnterNumberModule::class
    ]
)
interface EnterNumberComponent {
    fun inject(enterNumberViewModel: EnterNumberViewModel)

    @Component.Factory
    interface Factory {
        fun createComponent(
            module: EnterNumberModule
        ): EnterNumberComponent
    }
}
