/*
 * Builds the countries state holder for a given citizenship fragment.
 */
package app.countries2

import app.citizenship.ui.CitizenshipFragment

internal interface CountriesFactory {
    fun create(fragment: CitizenshipFragment): CountriesStateHolder
}
