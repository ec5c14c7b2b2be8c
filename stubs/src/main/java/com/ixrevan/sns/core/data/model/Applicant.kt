// Stand-in for the ixrevan SNS SDK's applicant (com.ixrevan.sns.core.data.model.Applicant; missing from the vendored SDK;
// the vendored files also name it applicant.Applicant, models.Applicant, model.Applicant): the applicant's id, details,
// signed agreement, the document types asked of each document group, its required documents and its questionnaires' answers.
package com.ixrevan.sns.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.ixrevan.sns.core.data.source.applicant.remote.QuestionnaireSubmitModel

data class Applicant(
    val id: String,
    val info: Info? = null,
    val agreement: Agreement? = null,
    /** Per document group (its type's value), the document types the applicant may give. */
    val documents: Map<String, List<String>> = emptyMap(),
    /** The documents the applicant is asked for. */
    val requiredDocuments: List<Document> = emptyList(),
    /** The answers already given to the applicant's questionnaires. */
    val questionnaires: List<QuestionnaireSubmitModel.Questionnaire>? = null,
    /** Where the applicant's verification stands; none before any review. */
    val review: Review? = null,
) : Parcelable {
    /** The applicant's country and data, by field name (standard fields, e.g. "firstName") or custom key. */
    data class Info(val country: String? = null, val data: Map<String, String>? = null)

    // Handed between the SDK's screens in their arguments, as its JSON.
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    companion object CREATOR : Parcelable.Creator<Applicant> {
        override fun createFromParcel(source: Parcel): Applicant = Gson().fromJson(source.readString(), Applicant::class.java)
        override fun newArray(size: Int) = arrayOfNulls<Applicant>(size)
    }

    /** The document types asked for group type; null when the applicant has no such group. */
    fun getDocuments(type: DocumentType): List<DocumentType>? = documents[type.value]?.map(::DocumentType)

    /** The required document of type type; null when none is asked. */
    fun findDocument(type: DocumentType): Document? = requiredDocuments.firstOrNull { it.type == type }
}

/**
 * A document the applicant is asked for: its type, its id and, for a questionnaire, the questionnaire's id; for the
 * applicant-data step, the fields asked (handed between screens in their arguments, as its JSON).
 */
data class Document(
    val type: DocumentType,
    val id: String? = null,
    val questionnaireId: String? = null,
    val fields: List<RequiredField>? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    companion object CREATOR : Parcelable.Creator<Document> {
        override fun createFromParcel(source: Parcel): Document = Gson().fromJson(source.readString(), Document::class.java)
        override fun newArray(size: Int) = arrayOfNulls<Document>(size)
    }
}

/** A field the applicant-data step asks: a standard one by name, or a custom one by key with its title. */
data class RequiredField(val name: String, val required: Boolean, val customTitle: String? = null)

/** An agreement the applicant signs (the SDK's terms). */
class Agreement

/** A document type or group as the API names it (e.g. "IDENTITY", "PASSPORT"). */
data class DocumentType(val value: String)

/** The review of an applicant: its status (init, pending, completed), once completed its answer (GREEN approved, RED
 * rejected) and the reviewer's comment. */
data class Review(val status: String? = null, val answer: String? = null, val comment: String? = null) {
    companion object {
        const val PENDING = "pending"
        const val COMPLETED = "completed"
        const val GREEN = "GREEN"
    }
}
