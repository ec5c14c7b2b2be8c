/*
 * Gives access to the screen's presenter factory and an attach step that takes the screen's
 * fragment.
 */
package daltelio.di

import com.zalmefen.finishTaskImpl.finishingByCreator.page.dalteLio.android.DalteLioFragment
import com.zalmefen.finishTaskImpl.finishingByCreator.page.dalteLio.presentation.DalteLioPresenterFactory

interface DalteLioComponent {
    fun getPresenter(): DalteLioPresenterFactory
    fun attach(attachTo: DalteLioFragment)
}
