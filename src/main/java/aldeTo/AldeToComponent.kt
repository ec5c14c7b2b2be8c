package aldeTo

import com.zalmefen.ralvoNiaImpl.pages.aldeTo.android.AldeToFragment
import com.zalmefen.ralvoNiaImpl.pages.aldeTo.presentation.AldeToPresenterFactory

interface AldeToComponent {

    // This component provide us AldeToPresenterFactory instance, which can be used to
    // create AldeToPresenter instance itself within DI-scope
    fun getController(): AldeToPresenterFactory

    /**
     * Sets the fragment's injected members from this component's graph.
     */
    fun inject(targetFragment: AldeToFragment)

    /**
     * Builds the component from the module that carries the Job scoping this screen's IO work.
     */
    interface AldeToComponentFactory {
        fun create(module: AldeToModule): AldeToComponent
    }
}
