/*
 * Dagger component for the SyleBex screen, built on AppComponent; it exposes the presenter factory
 * and injects SyleBexFragment.
 */
package syleBex

import dagger.Component
import app.di2.AppComponent
import com.zalmefen.taskCardImpl.pages.offers.syleBex.android.SyleBexFragment
import com.zalmefen.taskCardImpl.pages.offers.syleBex.presentation.SyleBexPresenterFactory

@Component(
    modules = [SyleBexModule::class],
    dependencies = [AppComponent::class])
interface SyleBexComponent {
    val presenter: SyleBexPresenterFactory

    @Component.Factory
    interface Factory {
        /**
         * The module must be passed in, as it takes constructor arguments.
         */
        fun create(
            dependencies: AppComponent,
            module: SyleBexModule,
        ): SyleBexComponent
    }

    fun inject(fragment: SyleBexFragment)
}
