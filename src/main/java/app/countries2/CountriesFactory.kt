package app.countries2

import app.citizenship.ui.CitizenshipFragment

interface CountriesFactory {
    /**
     * Takes a CitizenshipFragment, not a generic owner, to build the holder.
     */
    fun create(fragment: CitizenshipFragment): CountriesStateHolder
}
