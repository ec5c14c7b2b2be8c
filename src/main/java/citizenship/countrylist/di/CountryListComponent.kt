/*
 * Declares the dependency graph for the country list screen: a Factory builds it from a coroutine
 * context, and it then exposes a presenter factory and injects a CountryListFragment.
 */
package citizenship.countrylist.di

import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.android.CountryListFragment
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.presentation.CountryListPresenterFactory
import kotlin.coroutines.CoroutineContext

interface CountryListComponent {
    data class Dependencies(
        val coroutineContext: CoroutineContext
    )

    val controller: CountryListPresenterFactory

    fun injectFragment(fragment: CountryListFragment)

    interface Factory{
        fun create(
            dependencies: Dependencies
        ): CountryListComponent
    }
}
