/*
 * Declares the address filter screen's component, which hands out the presenter factory and
 * accepts the screen's fragment through attach.
 */
package app.tellanex.factories

import com.zalmefen.torteDor.pages.filter.pages.address.android.FilterAddressFragment
import com.zalmefen.torteDor.pages.filter.pages.address.presentation.FilterAddressPresenterFactory

internal interface FilterAddressComponent {

    fun getController(): FilterAddressPresenterFactory

    fun attach(fragment: FilterAddressFragment)
}
