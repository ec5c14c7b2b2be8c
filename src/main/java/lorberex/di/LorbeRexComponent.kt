/*
 * Exposes the LorbeRex page's presenter factory and injects its fragment.
 */
package lorberex.di

import com.zalmefen.finishTaskImpl.finishingByCreator.page.lorbeRex.android.LorbeRexFragment
import com.zalmefen.finishTaskImpl.finishingByCreator.page.lorbeRex.presentation.LorbeRexPresenterFactory

interface LorbeRexComponent {

    val presenterFactory: LorbeRexPresenterFactory

    fun inject(fragment: LorbeRexFragment)
}
