/*
 * Creates a BuyLimitedPackagePresenter for a given fragment. BuyLimitedPackageModule supplies the
 * implementation, bound to its reducer.
 */
package tariffs.buylimited

import com.zalmefen.tariffsImpl.pages.buyLimited.android.BuyLimitedPackageFragment
import com.zalmefen.tariffsImpl.pages.buyLimited.presentation.BuyLimitedPackagePresenter

internal interface PresenterFactory {

    fun createPresenter(fragment: BuyLimitedPackageFragment): BuyLimitedPackagePresenter
}
