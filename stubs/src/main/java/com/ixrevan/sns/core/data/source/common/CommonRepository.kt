// Stand-in for the ixrevan SNS SDK's common repository (com.ixrevan.sns.core.data.source.common.CommonRepository; missing
// from the vendored SDK): the applicant's configuration, data, agreement, texts and settings, as the SDK's use cases ask them.
package com.ixrevan.sns.core.data.source.common

import applicant.ApplicantConfig
import com.ixrevan.sns.core.data.model.Agreement
import com.ixrevan.sns.core.data.model.Applicant

interface CommonRepository {
    /** The country the host chose in advance, if any. */
    val preferredCountry: String?

    /** The flow's configuration; force asks the server again rather than the cached one. */
    suspend fun getConfig(flowName: String?, force: Boolean = false): ApplicantConfig

    suspend fun getApplicant(applicantId: String, force: Boolean = false): Applicant

    suspend fun getAgreement(): Agreement

    /** The applicant has signed agreement: the applicant as the server then holds it. */
    suspend fun sendAgreement(applicant: Applicant, agreement: Agreement): Applicant

    /** The SDK's texts in language, by key. */
    suspend fun getStringResources(language: String): Map<String, Any?>

    /** What the server knows of the device's location (e.g. "geoIpCountry"), if anything. */
    suspend fun getGeoData(): Map<String, Any?>?

    /** The SDK's settings, nested maps by key. */
    suspend fun getSettings(): Map<String, Any?>?
}
