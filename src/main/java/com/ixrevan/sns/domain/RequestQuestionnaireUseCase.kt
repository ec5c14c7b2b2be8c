/*
 * Loads the questionnaire for the applicant whose id is stored in settings. It fetches the
 * applicant, finds its QUESTIONNAIRE document and fetches that questionnaire by id. It pairs the
 * result with a submit model built from the applicant id and the applicant's questionnaires. Every
 * failure, including a missing id, comes back as Result.failure instead of being thrown.
 */
package com.ixrevan.sns.domain

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.model.DocumentType
import com.ixrevan.sns.core.data.source.applicant.ApplicantRepository
import com.ixrevan.sns.core.data.source.applicant.remote.QuestionnaireResponse
import com.ixrevan.sns.core.data.source.applicant.remote.QuestionnaireSubmitModel
import com.ixrevan.sns.core.data.source.common.CommonRepository
import settings.SettingsRepository

class RequestQuestionnaireUseCase(
    private val commonRepository: CommonRepository,
    private val settingsRepository: SettingsRepository,
    private val applicantRepository: ApplicantRepository
) {
    /**
     * Takes the three repositories from ServiceLocator.
     */
    constructor(serviceLocator: ServiceLocator): this(serviceLocator.commonRepository, serviceLocator.settingsRepository, serviceLocator.applicantRepository)

    data class QuestionnaireInfo(val questionnaireResponse: QuestionnaireResponse, val questionnaireSubmitModel: QuestionnaireSubmitModel?)

    suspend fun loadQuestionnaire(): Result<QuestionnaireInfo> {
        return try {
            val applicantId = settingsRepository.applicantId
            val applicant = commonRepository.getApplicant(applicantId)
            val document = applicant.findDocument(DocumentType("QUESTIONNAIRE"))
            // Prefers questionnaireId and falls back to the document id; if the applicant has no
            // such document both are null.
            val imageId = document?.questionnaireId ?: document?.id
            // A null or empty id makes require throw IllegalArgumentException, which the catch
            // below returns as a failure.
            require(!imageId.isNullOrEmpty())
            val questionnaireResponse = applicantRepository.getQuestionnaire(imageId)
            Result.success(QuestionnaireInfo(questionnaireResponse, QuestionnaireSubmitModel(applicantId, applicant.questionnaires)))
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
