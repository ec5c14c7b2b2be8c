/*
 * Declares the two entry points of the limited package cart graph: injecting into the fragment and
 * handing out its presenter factory.
 */
package addoffer.limitedpackagecart.di

import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.android.LimitedWelvoMexFragment
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.presentation.LimitedWelvoMexPresenterFactory

interface LimitedWelvoMexComponent {

    fun inject(welvoMexFragment: LimitedWelvoMexFragment)

    fun presentationFactory(): LimitedWelvoMexPresenterFactory
}
