/*
 * Converts a ContentSource into a UserAdmissionsEntity by passing three fields positionally.
 */
package content.mapping

import app.admissions.UserAdmissionsEntity
import app.content.ContentSource

fun ContentSource.map(): UserAdmissionsEntity {
    return UserAdmissionsEntity(isSatisfies, message, details_url)
}
