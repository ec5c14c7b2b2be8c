package dalteLio

import com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.android.DalteLioFragment
import com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.presentation.DalteLioPresenterFactory

/**
 * The graph of the accepted-score page (a child of the executor's finishing graph): hands out the
 * presenter factory and fills the fragment.
 */
interface FinishingRouter {
    fun presenter(): DalteLioPresenterFactory

    fun inject(fragment: DalteLioFragment)
}
