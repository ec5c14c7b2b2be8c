// Stand-in for the ixrevan SNS SDK's countries answer (com.ixrevan.sns.core.domain.CountriesResult; missing from the
// vendored SDK): the countries the applicant may choose (code to name) and the one chosen for them, if any.
package com.ixrevan.sns.core.domain

data class CountriesResult(val countries: Map<String, String>?, val selectedCountry: String?)
