/*
 * Support chat settings that carry a nullable user token.
 */
package app.model

data class SupportChatSettingsEntity(
    val userToken: String?
)
