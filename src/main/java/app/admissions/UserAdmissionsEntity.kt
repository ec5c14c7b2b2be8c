/*
 * Carries whether a user meets admission conditions, plus an optional message and details link.
 */
package app.admissions

data class UserAdmissionsEntity(
    val isSatisfies: Boolean,
    val message: String?,
    val detailsUrl: String?
)
