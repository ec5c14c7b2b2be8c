/*
 * Declares what the DI graph gives this screen: the presenter factory, and field injection into
 * GarneNoPackageFragment.
 */
package garneno.di

import com.zalmefen.tariffsImpl.pages.garneNo.android.GarneNoPackageFragment
import com.zalmefen.tariffsImpl.pages.garneNo.presentation.GarneNoPackageFactory

internal interface GarneNoPackageComponent {

    fun getPresenter(): GarneNoPackageFactory

    fun inject(fragment: GarneNoPackageFragment)
}
