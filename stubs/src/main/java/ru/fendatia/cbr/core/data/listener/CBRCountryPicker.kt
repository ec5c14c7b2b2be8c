// Stand-in for the fendatia CBR SDK's country picker (ru.fendatia.cbr.core.data.listener.CBRCountryPicker; missing from the
// vendored SDK): a country as the picker lists it, its code and name.
package ru.fendatia.cbr.core.data.listener

class CBRCountryPicker {
    data class CountryItem(val code: String, val name: String)
}
