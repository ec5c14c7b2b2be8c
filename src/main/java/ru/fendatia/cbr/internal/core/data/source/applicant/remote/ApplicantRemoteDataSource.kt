/*
 * Implements the applicant data source over the injected service, turning each call into an HTTP
 * request and mapping the reply to the app's models. Field and language updates are encoded as
 * JSON with one shared serializer, and lists of fields to unset are joined into one
 * comma-separated string. Both upload paths send a multipart request with a "content" file part
 * and a separate JSON metadata part. They then replace the body's imageId with the X-Image-Id
 * response header when that header is present. applicantState opens a socket flow and parses each
 * incoming message with the same serializer.
 */
package ru.fendatia.cbr.internal.core.data.source.applicant.remote

import java.io.File
import java.io.InputStream

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encodeToString

import network.SessionHolder

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import ru.fendatia.cbr.internal.core.AppLogger
import ru.fendatia.cbr.internal.core.ValueProvider
import ru.fendatia.cbr.internal.core.common.JsonUtils
import ru.fendatia.cbr.internal.core.common.SocketFlows
import ru.fendatia.cbr.internal.core.data.model.Applicant
import ru.fendatia.cbr.internal.core.data.model.CBRMessage
import ru.fendatia.cbr.internal.core.data.model.DocumentType
import ru.fendatia.cbr.internal.core.data.model.IdentitySide
import ru.fendatia.cbr.internal.core.data.model.remote.AutoModule
import ru.fendatia.cbr.internal.core.data.model.remote.CustomField
import ru.fendatia.cbr.internal.core.data.model.remote.UploadResponse
import ru.fendatia.cbr.internal.core.data.model.remote.response.toApplicant
import ru.fendatia.cbr.internal.core.data.model.remote.response.toApplicantInfo
import ru.fendatia.cbr.internal.core.data.source.applicant.ApplicantDataSource

internal class ApplicantRemoteDataSource(
    private val service: ApplicantService,
    private val httpClient: SessionHolder,
    private val baseUrl: String
): ApplicantDataSource {
    companion object {
        private const val TAG = "ApplicantRemoteDataSource"
    }

    /**
     * Shared by setFields, setLanguage and the socket message parsing in applicantState.
     */
    private val json = JsonUtils.create()

    override suspend fun getApplicantData(applicantId: String) = service.getApplicantData(applicantId)
    override suspend fun getApplicantAddress(applicantId: String): Map<String, Any?>? {
        val applicantResponse =
            service.getApplicant(applicantId).info()
        // Returns the first address, or null if the info is missing, has no address list, or the
        // list is empty.
        return applicantResponse?.addresses()?.firstOrNull()
    }
    override suspend fun getQuestionnaire(questionnaireId: String) = service.getQuestionnaire(questionnaireId)


    /**
     * The body has unknown length and can be written only once, so the stream is read a single
     * time and the request cannot be re-sent with the same body.
     */
    private fun createRequestBody(stream: InputStream, contentType: MediaType?): RequestBody {
        return FileRequestBody(contentType, stream)
    }

    /**
     * Unlike the File overload, idDocType is left out when identityType is null and "OTHER" is not
     * remapped. The file name is built from the current millisecond time with a fixed .jpg suffix.
     */
    suspend fun uploadFile(applicantId: String, country: String, file: InputStream, identityType: String?, side: IdentitySide?, headers: Map<String, String>, idDocSetType: DocumentType?): UploadResponse? {
        val fileName = "${System.currentTimeMillis()}_file.jpg"

        val type = "multipart/form-data"
        val body = createRequestBody(file, type.toMediaTypeOrNull())
        val multipart = MultipartBody.Part.createFormData("content", fileName, body)
        val meta = JSONObject().apply {
            put("country", country)
            // idDocType is added only when a type is given.
            identityType?.let {
                put("idDocType", identityType)
            }
            // idDocSubType is added only when both side and its value are non-null.
            side?.value?.let {
                put("idDocSubType", side.value)
            }
        }
        // The metadata travels as its own part, labelled multipart/form-data rather than JSON.
        val requestBody = meta.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())

        AppLogger.log(TAG, "uploadFile: meta=$meta, fileName=$fileName")

        val apiResponse =
            service.uploadDocument(applicantId, multipart, requestBody, headers, idDocSetType?.value)
        // If the header is present and the body is non-null, a copy carrying the header's id is
        // returned. If the header is absent, the body is returned unchanged, and a null body
        // always gives null.
        return apiResponse.headers()["X-Image-Id"]?.let { newImageId ->
            apiResponse.body()?.copy(imageId = newImageId)
        } ?: apiResponse.body()
    }

    override suspend fun uploadFile(applicantId: String, country: String, file: File, identityType: String?, side: IdentitySide?, headers: Map<String, String>, idDocSetType: DocumentType?): UploadResponse? {

        // Unlike the stream overload, the file's own name is sent rather than a generated one.
        val fileName = file.name
        val body = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val multipart = MultipartBody.Part.createFormData("content", fileName, body)
        // Files without a document type, or of type OTHER, are sent as attachments
        val itType = if (identityType == null || identityType.equals("OTHER", true))
            "FILE_ATTACHMENT"
                     else
                        identityType
        // Here idDocType is always present, because itType is never null.
        val meta = JSONObject().apply {
            put("country", country)
            put("idDocType", itType)
            side?.value?.let {
                put("idDocSubType", side.value)
            }
        }
        val requestBody = meta.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())

        AppLogger.log(TAG, "uploadFile: meta=$meta, fileName=${file.name}")

        val apiResponse =
            service.uploadDocument(applicantId, multipart, requestBody, headers, idDocSetType?.value)
        return apiResponse.headers()["X-Image-Id"]?.let { newImageId ->
            apiResponse.body()?.copy(imageId = newImageId)
        } ?: apiResponse.body()
    }

    override suspend fun deleteImage(applicantId: String, imageId: Int) {
        service.deleteImage(applicantId, imageId)
    }

    override suspend fun setPending(applicantId: String): Boolean {
        // Only a status code of exactly 1 counts as success; any other value gives false.
        return service.setPending(applicantId).statusCode() == 1
    }

    /**
     * The URL is built by plain concatenation, so baseUrl must end with a slash. The prefix ending
     * in "token=" goes to SocketFlows.connect together with the token provider.
     */
    override fun applicantState(accessTokenProvider: ValueProvider<String>): Flow<CBRMessage.ServerMessage> {
        return SocketFlows.connect(httpClient,
            "${baseUrl}ws/iframe?token=", accessTokenProvider).map { message ->
            CBRMessage.ServerMessage.parse(json, message)
        }
    }

    override suspend fun setFields(applicantId: String, fields: Map<String, Any>, unsetFields: List<String>?): Applicant.Info {
        // The field map is encoded with the shared serializer and logged before it is sent as a
        // UTF-8 JSON body.
        val s = json.encodeToString(fields)
        AppLogger.log(TAG, "setFields: $s")
        val jsonRequest = s.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // For example, ["email", "phone"] becomes "email,phone". A null list sends no value, and
        // an empty list gives an empty string.
        val unsetFieldsVal = unsetFields?.joinToString(",")
        return service.setFields(applicantId, jsonRequest, unsetFieldsVal)
            .toApplicantInfo()
    }

    override suspend fun setCustomFields(applicantId: String, email: String, phone: String, customFields: List<CustomField>, unsetFields: List<String>?): Applicant {
        // The contact data and custom fields are wrapped in one AutoModule payload, and the unset
        // names are joined the same way as in setFields.
        return service.setCustomFields(
            AutoModule(
                applicantId = applicantId,
                email = email,
                phone = phone,
                customFields = customFields
            ), unsetFields?.joinToString(",")
        ).toApplicant()
    }

    override suspend fun requestVerification(applicantId: String, requestCode: VerificationRequest): VerificationResponse {
        return service.requestVerification(applicantId, requestCode)
    }

    override suspend fun verifyCode(applicantId: String, verificationId: String, code: String): VerificationResponse {
        return service.verifyCode(applicantId, verificationId, code)
    }

    override suspend fun submitQuestionnaire(questionnaire: QuestionnaireSubmission): Questionnaire {
        return service.submitQuestionnaire(questionnaire)
    }

    override suspend fun submitApplicantData(applicantId: String, data: ByteArray): Map<String, Any?> {
        // The bytes are sent as they are, labelled application/json, with no encoding or checks
        // here.
        val body = data.toRequestBody("application/json".toMediaTypeOrNull())
        return service.submitApplicantData(applicantId, body)
    }

    override suspend fun createConfirmation(applicantId: String, data: ConfirmationRequest): ConfirmationResponse {
        return service.createConfirmation(applicantId, data)
    }

    override suspend fun confirm(applicantId: String, confirmationId: String, data: ConfirmationCode): ConfirmationResponse {
        return service.confirm(applicantId, confirmationId, data)
    }

    /**
     * This method has no override, so it is reachable only through this class and not through
     * ApplicantDataSource.
     */
    suspend fun availableLanguages() : List<Language>{
        return service.availableLanguages().languages()
    }


    override suspend fun setLanguage(applicantId: String, language: String) {
        AppLogger.log(TAG, "Set language $language for applicant $applicantId")
        // The body becomes {"id": applicantId, "lang": language}. Because of the explicit
        // String-to-String map serializer, no runtime serializer lookup for Any is needed.
        val mapLanguage = mapOf(
            "id" to applicantId,
            "lang" to language
        )
        val s = json.encodeToString(MapSerializer(String.serializer(), String.serializer()), mapLanguage)
        val jsonRequest = s.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        service.setLanguage(jsonRequest)
    }
}
