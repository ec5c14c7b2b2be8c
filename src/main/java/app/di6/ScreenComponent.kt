/*
 * Describes the dependency graph for the citizenship screen: it exposes three factories, injects a
 * CitizenshipFragment, and is built by a Factory that takes Dependencies carrying the coroutine
 * context.
 */
package app.di6

import app.citizenship.ui.CitizenshipFragment
import app.countries2.CountriesFactory
import citizenshipmain.MainSubcomponent
import citizenship.countrylist.di.CountryListComponent
import kotlin.coroutines.CoroutineContext

internal interface ScreenComponent {

    val router: MainSubcomponent.Factory

    val controller: CountriesFactory

    val stateStore: CountryListComponent.Factory

    fun bindFragment(fragment: CitizenshipFragment)

    data class Dependencies(
        val coroutineContext: CoroutineContext
    )

    interface Factory {
        fun create(diDependencies: Dependencies): ScreenComponent
    }
}
