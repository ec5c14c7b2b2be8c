// Stand-in for the ixrevan SNS SDK's server (the vendor's, which can't be had; the SDK reaches it through its repositories,
// com.ixrevan.sns.core.data.source.*): what it holds for the SDK's launches (each flow's configuration, the applicants
// with their documents, the texts, the device's location, the settings) and what the SDK sends it (signed agreements,
// sent and checked codes, the chip's data, questionnaire answers, document images), each answer computed from what it holds.
package com.ixrevan.sns.core.data.source.standin

import applicant.ApplicantConfig
import com.ixrevan.sns.core.data.model.Agreement
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.source.applicant.ApplicantRepository
import com.ixrevan.sns.core.data.source.applicant.remote.ApplicantResponse
import com.ixrevan.sns.core.data.source.applicant.remote.CodeRequest
import com.ixrevan.sns.core.data.source.applicant.remote.MrtdUploadResponse
import com.ixrevan.sns.core.data.source.applicant.remote.QuestionnaireResponse
import com.ixrevan.sns.core.data.source.applicant.remote.QuestionnaireSubmitModel
import com.ixrevan.sns.core.data.source.common.CommonRepository
import java.util.concurrent.ConcurrentHashMap

object SNSServer : CommonRepository, ApplicantRepository {

    /** The flows' configurations, by flow name. */
    val configs = ConcurrentHashMap<String, ApplicantConfig>()

    val applicants = ConcurrentHashMap<String, Applicant>()

    /** The SDK's texts, by language. */
    val texts = ConcurrentHashMap<String, Map<String, Any?>>()

    @Volatile
    override var preferredCountry: String? = null

    @Volatile
    var geoData: Map<String, Any?>? = null

    @Volatile
    var settings: Map<String, Any?>? = null

    /** The codes sent to an applicant's phone or e-mail: applicant id to (identifier, code). */
    val sentCodes = ConcurrentHashMap<String, Pair<CodeRequest, String>>()

    /** The chip data uploaded, by document image id. */
    val mrtdData = ConcurrentHashMap<String, List<String>>()

    /** The questionnaire forms, by id, and the answers sent, by applicant id. */
    val questionnaireForms = ConcurrentHashMap<String, QuestionnaireResponse>()
    val questionnaireAnswers = ConcurrentHashMap<String, QuestionnaireSubmitModel>()

    /** A document image received: for an applicant, its document type, country, side and bytes. */
    class Upload(val applicantId: String, val idDocType: String, val country: String?, val side: String?, val bytes: ByteArray)

    val uploads: MutableList<Upload> = java.util.Collections.synchronizedList(ArrayList())

    /** Keeps image for applicantId; the image's id (its number among the uploads). */
    fun upload(image: Upload): String = synchronized(uploads) {
        uploads += image
        uploads.size.toString()
    }

    private fun unknown(what: String): Nothing = throw SNSException.Api("Unknown $what")

    override suspend fun getConfig(flowName: String?, force: Boolean): ApplicantConfig =
        configs[flowName.orEmpty()] ?: unknown("flow $flowName")

    override suspend fun getApplicant(applicantId: String, force: Boolean): Applicant =
        applicants[applicantId] ?: unknown("applicant $applicantId")

    override suspend fun getAgreement(): Agreement = Agreement()

    override suspend fun sendAgreement(applicant: Applicant, agreement: Agreement): Applicant =
        applicant.copy(agreement = agreement).also { applicants[it.id] = it }

    override suspend fun getStringResources(language: String): Map<String, Any?> = texts[language].orEmpty()

    override suspend fun getGeoData(): Map<String, Any?>? = geoData

    override suspend fun getSettings(): Map<String, Any?>? = settings

    override suspend fun requestCode(applicantId: String, codeRequest: CodeRequest): ApplicantResponse {
        getApplicant(applicantId)
        val code = (100000 + Math.floorMod((applicantId + codeRequest.identifier).hashCode(), 900000)).toString()
        sentCodes[applicantId] = codeRequest to code
        // the code's check: its identifier, the check's id, the code's length and the wait before another (60 s)
        return ApplicantResponse(codeRequest.identifierType, "pending", codeRequest.identifier, applicantId, code.length, 60)
    }

    override suspend fun checkCode(applicantId: String, verificationId: String, code: String): ApplicantResponse {
        val (request, sent) = sentCodes[applicantId] ?: unknown("code request")
        if (sent != code) throw SNSException.Api("Wrong code")
        return ApplicantResponse(request.identifierType, "verified")
    }

    override suspend fun uploadMrtdData(applicantId: String, imageId: String, country: String, idDocType: String, data: List<String>): MrtdUploadResponse {
        getApplicant(applicantId)
        mrtdData[imageId] = data
        return MrtdUploadResponse(200)
    }

    override suspend fun getQuestionnaire(questionnaireId: String): QuestionnaireResponse =
        questionnaireForms[questionnaireId] ?: unknown("questionnaire $questionnaireId")

    override suspend fun submitQuestionnaire(questionnaire: QuestionnaireSubmitModel): QuestionnaireResponse {
        val applicant = getApplicant(questionnaire.applicantId)
        questionnaireAnswers[applicant.id] = questionnaire
        applicants[applicant.id] = applicant.copy(questionnaires = questionnaire.questionnaires)
        return questionnaire.questionnaires?.firstOrNull()?.id?.let { questionnaireForms[it] } ?: QuestionnaireResponse()
    }

    override suspend fun uploadDocument(
        applicantId: String,
        country: String,
        image: java.io.File,
        idDocType: String,
        side: String?,
        imageType: com.ixrevan.sns.core.data.model.DocumentType?,
        headers: Map<String, String>,
    ): com.ixrevan.sns.core.data.model.remote.RemoteIdDoc {
        getApplicant(applicantId)
        val id = upload(Upload(applicantId, idDocType, country, side, image.readBytes()))
        return com.ixrevan.sns.core.data.model.remote.RemoteIdDoc(id, idDocType, country, side)
    }

    override suspend fun updateApplicantData(applicantId: String, data: Map<String, String>): Applicant {
        val applicant = getApplicant(applicantId)
        val info = applicant.info ?: Applicant.Info()
        return applicant.copy(info = info.copy(data = info.data.orEmpty() + data)).also { applicants[it.id] = it }
    }
}
