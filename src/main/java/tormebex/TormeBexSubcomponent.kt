package tormebex

import com.zalmefen.finishTaskImpl.finishingByCreator.page.tormeBex.android.TormeBexFragment
import com.zalmefen.finishTaskImpl.finishingByCreator.page.tormeBex.presentation.TormeBexPresenterFactory

/**
 * The creator's score-declined page's graph (no file held it; written in the form of
 * `lorberex.di.LorbeRexComponent`): the presenter factory and the fragment's injection.
 */
interface TormeBexSubcomponent {
    val presenterFactory: TormeBexPresenterFactory

    fun inject(fragment: TormeBexFragment)
}
