// Stand-in for the ixrevan SNS SDK's applicant (com.ixrevan.sns.core.data.model.Applicant; missing from the vendored SDK;
// the vendored files also name it applicant.Applicant, models.Applicant, model.Applicant): the applicant's id, details,
// signed agreement and the document types asked of each document group.
package com.ixrevan.sns.core.data.model

data class Applicant(
    val id: String,
    val info: Info? = null,
    val agreement: Agreement? = null,
    /** Per document group (its type's value), the document types the applicant may give. */
    val documents: Map<String, List<String>> = emptyMap(),
) {
    data class Info(val country: String? = null)

    /** The document types asked for group type; null when the applicant has no such group. */
    fun getDocuments(type: DocumentType): List<DocumentType>? = documents[type.value]?.map(::DocumentType)
}

/** An agreement the applicant signs (the SDK's terms). */
class Agreement

/** A document type or group as the API names it (e.g. "IDENTITY", "PASSPORT"). */
data class DocumentType(val value: String)
