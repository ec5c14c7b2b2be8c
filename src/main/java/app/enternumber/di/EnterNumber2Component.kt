/*
 * Dagger component built from EnterNumber2Module through its factory. It exposes the
 * EnterNumber2ViewModel that the module provides.
 */
package app.enternumber.di

import com.zalmefen.designSystem.test.pages.enterNumber.presentation.EnterNumber2ViewModel
import dagger.Component

@Component(
    modules = [
        EnterNumber2Module::class
    ]
)
interface EnterNumber2Component {
    
    fun getViewModel(): EnterNumber2ViewModel

    @Component.Factory
    interface Factory {
        fun createComponent(module: EnterNumber2Module): EnterNumber2Component
    }
}
