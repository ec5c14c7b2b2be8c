// Stand-ins for the ixrevan SNS SDK's configuration readers as the vendored files name them (models; missing from the
// vendored SDK): the supported countries and, per country, the document types it accepts; and a document's key.
package models

import applicant.ApplicantConfig
import com.google.gson.Gson

/** Country code to the map of document types it accepts, read from the configuration's JSON; null when it has none. */
fun getApplicantCountriesToType(config: ApplicantConfig, gson: Gson): Map<String, Any?>? =
    config.countriesToTypes?.let {
        @Suppress("UNCHECKED_CAST")
        gson.fromJson(it, Map::class.java) as Map<String, Any?>?
    }

/** The configuration's countries dictionary: code to name; null when it has none. */
fun getSupportedCountries(config: ApplicantConfig): Map<String, String>? =
    config.dictionaries?.get("countries")?.mapValues { it.value.toString() }

/** A document type offered to the applicant, by its key. */
data class DocumentKey(val value: String)
