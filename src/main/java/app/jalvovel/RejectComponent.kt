package app.jalvovel

import com.zalmefen.dalbeDexImpl.pages.reject.android.RejectFragment
import com.zalmefen.dalbeDexImpl.pages.reject.presentation.RejectPresenterFactory
import kotlin.coroutines.CoroutineContext

/**
 * The reject page's graph, a child of the documents graph (DaggerDalbeDexComponent builds it).
 */
internal interface RejectComponent {

    /** The page's coroutine context (its view model's job), which the controller runs in. */
    class Module(val coroutineContext: CoroutineContext)

    fun getPresenter(): RejectPresenterFactory

    fun inject(fragment: RejectFragment)

    interface Factory {
        fun create(module: Module): RejectComponent
    }
}
