package citizenshipmain

import com.zalmefen.dalbeDexImpl.pages.citizenship.page.main.android.MainFragment
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.main.presentation.PresenterFactory
import kotlin.coroutines.CoroutineContext

/**
 * The citizenship main page's graph, a child of the citizenship page's graph (app.di6.ScreenComponent;
 * DaggerDalbeDexComponent builds both).
 */
internal interface MainSubcomponent {

    /** The page's coroutine context (its view model's job), which the controller runs in. */
    class Module(val coroutineContext: CoroutineContext)

    fun getPresenter(): PresenterFactory

    fun inject(fragment: MainFragment)

    interface Factory {
        fun create(module: Module): MainSubcomponent
    }
}
