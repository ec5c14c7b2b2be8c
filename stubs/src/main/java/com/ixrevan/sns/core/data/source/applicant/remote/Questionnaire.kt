// Stand-ins for the ixrevan SNS SDK's questionnaire models (com.ixrevan.sns.core.data.source.applicant.remote; missing from
// the vendored SDK): the questionnaire form the server gives for an id, the answers sent back (the applicant's id and, per
// questionnaire, its sections by id, each a map of the section's fields) and the helper that reads one section.
package com.ixrevan.sns.core.data.source.applicant.remote

/** The questionnaire form as the server gives it. */
class QuestionnaireResponse

/** The answers to send for applicantId. */
data class QuestionnaireSubmitModel(val applicantId: String, val questionnaires: List<Questionnaire>?) {
    /** One questionnaire's answers: its sections by id, each a map of the section's fields (its "items"...). */
    data class Questionnaire(val id: String?, val sections: Map<String, Map<String, Any?>>?)
}

object QuestionnaireRequests {
    /** The fields of section key of questionnaire model; null when it has no such section. */
    fun getSection(model: QuestionnaireSubmitModel.Questionnaire, key: String): Map<String, Any?>? = model.sections?.get(key)
}
