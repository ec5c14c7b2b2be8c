/*
 * Holds a user's personal details and email, and every field may be null.
 */
package app.verification.model

data class UserEntity(
    val birthday: String?,
    val firstName: String?,
    val lastName: String?,
    val patronymic: String?,
    val email: String?,
)
