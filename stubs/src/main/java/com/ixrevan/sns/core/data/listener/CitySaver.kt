// Stand-in for the ixrevan SNS SDK's country list entry as its applicant-data screen names it
// (com.ixrevan.sns.core.data.listener.CitySaver; missing from the vendored SDK): a country by code and name.
package com.ixrevan.sns.core.data.listener

object CitySaver {
    data class Country(val code: String, val name: String) {
        override fun toString() = name

        companion object {
            /** The countries of a code-to-name map, in its order. */
            fun fromMap(countries: Map<String, String>): List<Country> = countries.map { Country(it.key, it.value) }
        }
    }
}
