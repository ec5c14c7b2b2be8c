/*
 * Reports whether a ban is active, with an optional reason text.
 */
package app.chat.avatar

data class UserBanInfoEntity(
    val banIsActive: Boolean,
    val reason: String?
)
