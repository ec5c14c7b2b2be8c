package dalbedex

import com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.android.DalbeDexSuccessBalanceReplenishmentFragment
import com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.presentation.PresenterFactory
import kotlin.coroutines.CoroutineContext

/**
 * The balance replenishment success page's graph, a child of the documents graph
 * (DaggerDalbeDexComponent builds it; DalbeDexSuccessBalanceReplenishmentModule provides).
 */
internal interface BalanceReplenishmentSubcomponent {

    /** The page's coroutine context (its view model's job), which the controller runs in. */
    class Module(val coroutineContext: CoroutineContext)

    fun getPresenter(): PresenterFactory

    fun inject(fragment: DalbeDexSuccessBalanceReplenishmentFragment)

    interface Factory {
        fun create(module: Module): BalanceReplenishmentSubcomponent
    }
}
