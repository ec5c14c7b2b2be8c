/*
 * Uploads a single video selfie file for the applicant and sends the spoken phrase in a request
 * header. The idDocType is taken from the applicant's first document of the params' document type,
 * with a default as fallback. The result is wrapped in a one-element list to fit the list result
 * of the base upload step.
 */
package com.ixrevan.sns.domain

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.common.toHeaderValue
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.remote.RemoteIdDoc
import com.ixrevan.sns.core.data.source.applicant.ApplicantRepository
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.domain.UploadDocumentVideoSelfieUseCase.VideoSelfieParams
import model.Applicant
import model.DocumentItem
import settings.SettingsRepository
import java.io.File

public class UploadDocumentVideoSelfieUseCase internal constructor(
    commonRepository: CommonRepository,
    applicantRepository: ApplicantRepository,
    settingsRepository: SettingsRepository
) : UploadBaseDocumentDataUseCase<UploadDocumentVideoSelfieUseCase.VideoSelfieParams>(
    commonRepository,
    applicantRepository,
    settingsRepository
) {

    public constructor(serviceLocator: ServiceLocator) : this(
        commonRepository = serviceLocator.commonRepository,
        applicantRepository = serviceLocator.applicantRepository,
        settingsRepository = serviceLocator.settingsRepository
    )

    /**
     * Only the document is passed to the base params, so no country is set there. The country used
     * comes from the upload argument.
     */
    public class VideoSelfieParams(
        document: Document,
        public val file: File,
        public val phrase: String
    ) : UploadBaseDocumentDataUseCase.UploadParams(document)

    override suspend fun upload(
        params: VideoSelfieParams,
        applicant: Applicant,
        country: String
    ): List<RemoteIdDoc> {
        // The id sent as applicantId is read from the settings repository, not from the applicant
        // passed in.
        val category: String = settingsRepository.applicantId
        // Falls back to the default when the applicant has no documents of this type or the first
        // one has a null idDocType.
        val idDocType = applicant.documentsOf(params.document.type)
            .firstOrNull()
            ?.idDocType
            ?: DocumentItem.defaultIdDocType()
        // Unlike the image upload, no side or imageType is passed. The phrase is converted with
        // toHeaderValue before it is placed in the header.
        val load = applicantRepository.uploadDocument(
            applicantId = category,
            country = country,
            image = params.file,
            idDocType = idDocType,
            headers = mapOf(
                "X-Video-Selfie-Phrase" to  params.phrase.toHeaderValue()
            )
        )
        return listOf(load)
    }
}
