/*
 * Exposes the buy-limited-package controller and a presenter factory from one dependency graph.
 */
package tariffs.buylimited

import com.zalmefen.tariffsImpl.pages.buyLimited.presentation.BuyLimitedPackageController

internal interface BuyLimitedPackageComponent {

    val controller: BuyLimitedPackageController

    val presenterFactory: PresenterFactory
}
