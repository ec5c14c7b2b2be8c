/*
 * Builds the country picker state from the flow config: its supported countries, narrowed to those
 * that have applicant document types, plus a default country. The preset country wins, else the
 * applicant's country or the geo lookup if supported; exceptions become Result.failure.
 */
package com.ixrevan.sns.core.domain

import com.google.gson.Gson
import com.ixrevan.sns.core.data.source.common.CommonRepository
import models.getApplicantCountriesToType
import models.getSupportedCountries

internal class CountriesUseCase(
    private val commonRepository: CommonRepository,
    private val gson: Gson,
    private val flowName: String?,
) {

    suspend operator fun invoke(): Result<CountriesResult> {
        return try {
            val config = commonRepository.getConfig(flowName)
            val countries = getApplicantCountriesToType(config, gson)
            // An empty country-to-type map keeps every supported country; otherwise only countries
            // that have an entry in it remain.
            val supportedCountries = getSupportedCountries(config)?.filter {
                countries?.isEmpty() == true || countries!!.containsKey(it.key)
            }

            val applicant = commonRepository.getApplicant(config.applicantId)

            val country = applicant.info?.country ?: commonRepository.getGeoData()?.let { data ->
                // The key is a '/'-separated path into nested maps
                val path = "geoIpCountry".split('/')
                var node: Map<*, *> = data
                for (index in 0 until path.size - 1) {
                    // The path here has one segment, so the loop runs zero times and
                    // data["geoIpCountry"] is read directly, giving null unless it is a String.
                    node = node[path[index]] as? Map<*, *> ?: return@let null
                }
                node[path.last()] as? String
            }
            val presetCountry = commonRepository.preferredCountry

            val selectedCountry = presetCountry
                    ?: country?.takeIf { supportedCountries?.containsKey(it) == true }

            Result.success(CountriesResult(supportedCountries, selectedCountry))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
