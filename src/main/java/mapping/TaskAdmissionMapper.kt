package mapping

import app.admissions.UserAdmissionsEntity
import tasks.TaskAdmissionDTO

/** The admission as the server decides it, field for field. */
fun TaskAdmissionDTO.map(): UserAdmissionsEntity =
    UserAdmissionsEntity(isSatisfies = isSatisfies, message = message, detailsUrl = detailsUrl)
