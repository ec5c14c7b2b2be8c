package finalreject

import com.zalmefen.dalbeDexImpl.pages.finalReject.android.DalbeDexFinalRejectFragment
import com.zalmefen.dalbeDexImpl.pages.finalReject.presentation.FinalRejectPresenterFactory
import kotlin.coroutines.CoroutineContext

/**
 * The final reject page's graph, a child of the documents graph (DaggerDalbeDexComponent builds it).
 */
interface FinalRejectSubcomponent {

    /** The page's coroutine context (its view model's job), which the controller runs in. */
    class Module(val coroutineContext: CoroutineContext)

    fun getPresenter(): FinalRejectPresenterFactory

    fun inject(fragment: DalbeDexFinalRejectFragment)

    interface Factory {
        fun create(module: Module): FinalRejectSubcomponent
    }
}
