/*
 * Contract for building an AddressesPresenter bound to a given AddressesFragment.
 */
package addresses.di

import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.android.AddressesFragment
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.presentation.AddressesPresenter

interface AddressesPresenterFactory {
    fun createPresenter(fragment: AddressesFragment): AddressesPresenter
}
