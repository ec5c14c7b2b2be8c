// Stand-in for the ixrevan SNS SDK's applicant repository (com.ixrevan.sns.core.data.source.applicant.ApplicantRepository;
// missing from the vendored SDK): the phone/e-mail code requests and checks the SDK's use cases make for an applicant, and
// the upload of what was read from a document's chip, and the applicant's questionnaire (its form, the answers sent).
package com.ixrevan.sns.core.data.source.applicant

import com.ixrevan.sns.core.data.source.applicant.remote.ApplicantResponse
import com.ixrevan.sns.core.data.source.applicant.remote.CodeRequest
import com.ixrevan.sns.core.data.source.applicant.remote.MrtdUploadResponse
import com.ixrevan.sns.core.data.source.applicant.remote.QuestionnaireResponse
import com.ixrevan.sns.core.data.source.applicant.remote.QuestionnaireSubmitModel

interface ApplicantRepository {
    suspend fun requestCode(applicantId: String, codeRequest: CodeRequest): ApplicantResponse

    suspend fun checkCode(applicantId: String, verificationId: String, code: String): ApplicantResponse

    /** The chip's data files (Base64) of the document image imageId, country and type idDocType. */
    suspend fun uploadMrtdData(applicantId: String, imageId: String, country: String, idDocType: String, data: List<String>): MrtdUploadResponse

    /** The questionnaire form questionnaireId. */
    suspend fun getQuestionnaire(questionnaireId: String): QuestionnaireResponse

    /** Sends the answers; the server's questionnaire as it then stands. */
    suspend fun submitQuestionnaire(questionnaire: QuestionnaireSubmitModel): QuestionnaireResponse

    /** Stores the applicant's data (by field name or custom key); the applicant as the server then holds it. */
    /**
     * Sends a document's image (of type idDocType, side, country; imageType its document group), with headers; the
     * server's record of the image.
     */
    suspend fun uploadDocument(
        applicantId: String,
        country: String,
        image: java.io.File,
        idDocType: String,
        side: String? = null,
        imageType: com.ixrevan.sns.core.data.model.DocumentType? = null,
        headers: Map<String, String> = emptyMap(),
    ): com.ixrevan.sns.core.data.model.remote.RemoteIdDoc

    suspend fun updateApplicantData(applicantId: String, data: Map<String, String>): com.ixrevan.sns.core.data.model.Applicant
}
