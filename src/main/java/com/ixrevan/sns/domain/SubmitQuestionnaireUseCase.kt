/*
 * Submits questionnaire answers through the repository and returns the server response. Before
 * sending, it walks every questionnaire and each of its sections and puts an empty "items" map
 * into any section map that lacks one. Any exception, from the walk or the request, is returned as
 * Result.failure.
 */
package com.ixrevan.sns.domain

import com.ixrevan.sns.core.data.source.applicant.ApplicantRepository
import com.ixrevan.sns.core.data.source.applicant.remote.QuestionnaireRequests
import com.ixrevan.sns.core.data.source.applicant.remote.QuestionnaireResponse
import com.ixrevan.sns.core.data.source.applicant.remote.QuestionnaireSubmitModel

class SubmitQuestionnaireUseCase(
    private val applicantRepository: ApplicantRepository,
) {

    /**
     * Null questionnaires or sections are skipped by the safe calls, so the request is still sent.
     */
    suspend fun submitQuestionnaire(questionnaire: QuestionnaireSubmitModel): Result<QuestionnaireResponse> {
        return try {
            // Sections without "items" get an empty map so the request always carries the key
            questionnaire.questionnaires?.forEach { model ->
                model.sections?.forEach { entry ->
                    QuestionnaireRequests.getSection(model, entry.key)?.let { map ->
                        if (map["items"] == null) {
                            (map as? MutableMap)?.apply {
                                put("items", emptyMap<String, Any>())
                            }
                        }
                    }
                }
            }
            // The submission runs only after the walk above has filled in the missing items
            // entries.
            val res = applicantRepository.submitQuestionnaire(questionnaire)
            Result.success(res)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
