/*
 * Converts a task finishing response DTO into its entity, copying title, description and header
 * and rebuilding the optional court form block and the case.
 */
package app.mapping.finishing

import com.zalmefen.network.domain.solutions.entities.TaskFinishingResponseEntity
import solutions.TaskFinishingResponseDTO

fun TaskFinishingResponseDTO.map(): TaskFinishingResponseEntity {
    return TaskFinishingResponseEntity(
        title = this.title,
        description = this.description,
        fillCourtFormRequestData = this.fillCourtFormRequestData?.let {
            TaskFinishingResponseEntity.FillCourtFormRequestDataEntity(
                title = it.title,
                description = it.description,
                courtFormUrl = it.courtFormUrl
            )
        },
        case = when (this.case) {
            1 -> TaskFinishingResponseEntity.Case.FILL_COURT_FORM_REQUEST
            else -> TaskFinishingResponseEntity.Case.DEFAULT
        },
        header = this.header
    )
}
