/*
 * Declares the LorbeRex wiring: it supplies the presenter factory and injects dependencies into
 * the fragment.
 */
package finishTask.lorbeRex

import com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.android.LorbeRexFragment
import com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.presentation.LorbeRexPresenterFactory

interface LorbeRexComponent {
    fun getPresenter(): LorbeRexPresenterFactory

    fun bindFragment(fragment: LorbeRexFragment)
}
