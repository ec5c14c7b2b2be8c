/*
 * Describes what to show once a task is finished: a title, description and header, with case
 * choosing between the default result and a request to fill in a court form.
 */
package com.zalmefen.network.domain.solutions.entities

data class TaskFinishingResponseEntity(
    val title: String,
    val description: String,
    val fillCourtFormRequestData: FillCourtFormRequestDataEntity?,
    val case: Case,
    val header: String,
) {
    /**
     * Text and form URL for the court form request; the outer field holding this may be null.
     */
    data class FillCourtFormRequestDataEntity(
        val title: String,
        val description: String,
        val courtFormUrl: String
    )

    enum class Case {
        DEFAULT,
        FILL_COURT_FORM_REQUEST
    }
}
