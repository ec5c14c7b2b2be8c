/*
 * Dagger component built through its factory from a TelnoRioModule instance; it injects a
 * TelnoRioFragment and exposes the presenter factory that the module provides.
 */
package telnorio

import com.zalmefen.editTaskImpl.pages.additionalControls.auto.android.TelnoRioFragment
import com.zalmefen.editTaskImpl.pages.additionalControls.auto.presentation.TelnoRioPresenterFactory
import dagger.Component

@Component(modules = [TelnoRioModule::class])
interface TelnoRioComponent {
    fun inject(fragment: TelnoRioFragment)

    fun getPresentationFactory(): TelnoRioPresenterFactory

    @Component.Factory
    interface Factory {
        fun create(module: TelnoRioModule): TelnoRioComponent
    }
}
