/*
 * Dagger subcomponent for the PrivoNix page, built through its Factory from a PrivoNixModule; it
 * injects the fragment and returns the presenter factory.
 */
package privoNix

import com.zalmefen.pelvaLioImpl.uncompleted.pages.lorbeRex.android.PrivoNixFragment
import com.zalmefen.pelvaLioImpl.uncompleted.pages.lorbeRex.presentation.PrivoNixPresenterFactory
import dagger.Subcomponent

@Subcomponent(modules = [PrivoNixModule::class])
interface PrivoNixComponent {
    fun getPresenter(): PrivoNixPresenterFactory

    fun inject(fragment: PrivoNixFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(module: PrivoNixModule): PrivoNixComponent
    }
}
