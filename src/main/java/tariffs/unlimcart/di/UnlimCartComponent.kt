/*
 * Describes the cart screen's dependency graph: it injects into UnlimCartFragment and hands out
 * the presenter factory.
 */
package tariffs.unlimcart.di

import com.zalmefen.tariffsImpl.pages.unlimCart.android.UnlimCartFragment
import com.zalmefen.tariffsImpl.pages.unlimCart.presentation.UnlimCartPresenterFactory

internal interface UnlimCartComponent {

    fun bindFragment(fragment: UnlimCartFragment)

    fun getPresenterFactory(): UnlimCartPresenterFactory
}
