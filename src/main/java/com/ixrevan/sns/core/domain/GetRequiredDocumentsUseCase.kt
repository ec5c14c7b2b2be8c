/*
 * Loads the applicant and its documents and sorts the documents with a comparator built from that
 * applicant. It then records an SDK state derived from both and returns the sorted list. It does
 * not extend the base class, and it reports errors as a Kotlin Result without handleError.
 */
package com.ixrevan.sns.core.domain

import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.source.applicant.ApplicantRepository
import com.ixrevan.sns.core.data.source.common.CommonRepository
import applicant.DocumentOrder
import applicant.SdkStateResolver
import settings.SettingsRepository

internal class GetRequiredDocumentsUseCase(
    private val commonRepository: CommonRepository,
    private val applicantRepository: ApplicantRepository,
    private val settingsRepository: SettingsRepository,
) {
    suspend operator fun invoke(force: Boolean): Result<List<Document>> = try {
        val applicantId = settingsRepository.getApplicantId()
        val applicant = commonRepository.getApplicant(applicantId, force)
        val docs =
            applicantRepository.getDocuments(applicantId, force).sortedWith(DocumentOrder(applicant))
        val stateDescription = SdkStateResolver.resolve(applicant, docs)
        // The stored state is changed only when the resolver returns a description. A null result
        // leaves it untouched.
        if (stateDescription != null)
            commonRepository.setState(stateDescription)
        Result.success(docs)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
