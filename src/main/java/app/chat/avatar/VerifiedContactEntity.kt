/*
 * Wraps a single nullable result flag for one contact's verification.
 */
package app.chat.avatar

data class VerifiedContactEntity(
    val result: Boolean?
)
