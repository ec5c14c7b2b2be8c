// verification-camera: the base of the ixrevan SNS SDK's document upload use cases (missing from the vendored SDK; from
// its two subclasses, UploadDocumentImagesUseCase and UploadDocumentVideoSelfieUseCase): for the launch's applicant (the
// settings' applicant id), in the params' country or else the applicant's own, the subclass sends what it uploads; the
// server's records of what was sent, or the failure.
package com.ixrevan.sns.domain

import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.remote.RemoteIdDoc
import com.ixrevan.sns.core.data.source.applicant.ApplicantRepository
import com.ixrevan.sns.core.data.source.common.CommonRepository
import settings.SettingsRepository

abstract class UploadBaseDocumentDataUseCase<P : UploadBaseDocumentDataUseCase.UploadParams>(
    protected val commonRepository: CommonRepository,
    protected val applicantRepository: ApplicantRepository,
    protected val settingsRepository: SettingsRepository,
) {
    open class UploadParams(val document: Document, val country: String? = null)

    protected abstract suspend fun upload(params: P, applicant: Applicant, country: String): List<RemoteIdDoc>

    suspend operator fun invoke(params: P): Result<List<RemoteIdDoc>> = try {
        val applicant = commonRepository.getApplicant(settingsRepository.applicantId)
        val country = params.country ?: applicant.info?.country ?: throw IllegalStateException("No country for the upload")
        Result.success(upload(params, applicant, country))
    } catch (e: Exception) {
        Result.failure(e)
    }
}
