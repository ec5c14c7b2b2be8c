/*
 * Wraps a single required video id string for the verification section.
 */
package app.config

data class VerificationEntity(
        val youtubeVideoId: String
)
