/*
 * Dagger component that builds this screen's objects from one ZendaLixSelectionModule instance
 * passed to Factory.create. The caller then injects the fragment or asks it for a presenter
 * factory.
 */
package melvoVia

import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.android.ZendaLixSelectionFragment
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.presentation.ZendaLixSelectionPresenterFactory
import dagger.Component

@Component(modules = [ZendaLixSelectionModule::class])
interface ZendaLixSelectionComponent {

    fun inject(view: ZendaLixSelectionFragment)

    fun presenterFactory(): ZendaLixSelectionPresenterFactory

    @Component.Factory
    interface Factory {
        /**
         * The module has no no-argument constructor, so the caller must build it with the screen's
         * Job and request before the graph can exist.
         */
        fun create(module: ZendaLixSelectionModule): ZendaLixSelectionComponent
    }

}
