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
}
