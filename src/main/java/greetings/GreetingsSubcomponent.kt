package greetings

import com.zalmefen.dalbeDexImpl.pages.greetings.android.GreetingsFragment
import com.zalmefen.dalbeDexImpl.pages.greetings.presentation.GreetingsPresenterFactory
import kotlin.coroutines.CoroutineContext

/**
 * The documents greetings page's graph, a child of the documents graph (DaggerDalbeDexComponent builds it).
 */
internal interface GreetingsSubcomponent {

    /** The page's coroutine context (its view model's job), which the controller runs in. */
    class Module(val coroutineContext: CoroutineContext)

    fun getPresenter(): GreetingsPresenterFactory

    fun inject(fragment: GreetingsFragment)

    interface Factory {
        fun create(module: Module): GreetingsSubcomponent
    }
}
