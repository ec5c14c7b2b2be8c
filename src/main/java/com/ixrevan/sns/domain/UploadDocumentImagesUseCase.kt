/*
 * Uploads every image in the params list to the applicant repository, one request per image, and
 * collects the returned remote documents in the same order. The class only supplies the upload
 * step that it overrides from the base use case. That step receives the params, an applicant and a
 * country. The secondary constructor pulls the three repositories from a service locator.
 */
package com.ixrevan.sns.domain

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.remote.RemoteIdDoc
import com.ixrevan.sns.core.data.source.applicant.ApplicantRepository
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.domain.UploadDocumentImagesUseCase.UploadImagesParams
import com.ixrevan.sns.core.data.model.Applicant
import model.DocumentImage
import settings.SettingsRepository

public class UploadDocumentImagesUseCase internal constructor(
    commonRepository: CommonRepository,
    applicantRepository: ApplicantRepository,
    settingsRepository: SettingsRepository
) : UploadBaseDocumentDataUseCase<UploadDocumentImagesUseCase.UploadImagesParams>(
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
     * Adds the list of images to upload to the document and country that the base params carry.
     */
    public class UploadImagesParams(
        document: Document,
        country: String?,
        public val results: List<DocumentImage>
    ) : UploadBaseDocumentDataUseCase.UploadParams(document, country)

    override suspend fun upload(
        params: UploadImagesParams,
        applicant: Applicant,
        country: String
    ): List<RemoteIdDoc> {
        // Requests run one after another. An empty results list returns an empty list without any
        // request, and if a call throws, the loop stops and no list is returned.
        val result = ArrayList<RemoteIdDoc>()
        for (image in params.results) {
            // Each image supplies its own file, idDocType and side, while imageType is always the
            // document's type, so all images in one call share it.
            result += applicantRepository.uploadDocument(
                applicantId = applicant.id,
                country = country,
                image = image.file,
                idDocType = image.idDocType,
                side = image.side,
                imageType = params.document.type
            )
        }
        return result
    }
}
