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
data class DocumentKey(val value: String) {
    companion object {
        /** The document type's name for the user: the SDK's text for it in country countryKey, else its own, else the key. */
        fun localizedName(type: String, countryKey: String?): String {
            val texts = com.ixrevan.sns.core.data.source.standin.SNSServer.texts[com.ixrevan.sns.core.SNSMobileSDK.locale.language].orEmpty()
            return (texts["sns_iddoc_type_${type}_$countryKey"] ?: texts["sns_iddoc_type_$type"])?.toString() ?: type
        }

        /** The tag of the document type's row. */
        fun tagOf(type: String): String = "sns_iddoc_$type"
    }
}
