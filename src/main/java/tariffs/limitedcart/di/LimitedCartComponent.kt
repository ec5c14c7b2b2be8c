/*
 * Declares what the limited cart scope exposes: a presenter factory for the screen, and field
 * injection into its fragment.
 */
package tariffs.limitedcart.di

import com.zalmefen.tariffsImpl.pages.limitedCart.android.LimitedCartFragment
import com.zalmefen.tariffsImpl.pages.limitedCart.presentation.LimitedCartPresenterFactory

internal interface LimitedCartComponent {
    fun getPresentationFactory(): LimitedCartPresenterFactory

    fun inject(fragment: LimitedCartFragment)
}
