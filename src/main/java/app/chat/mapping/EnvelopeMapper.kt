/*
 * Wraps one message, mapped through the chat message mapper, into an envelope.
 */
package app.chat.mapping

import app.chat.dto.EnvelopeDto
import app.chat.entities.Envelope

internal fun toEnvelope(dto: EnvelopeDto): Envelope {
    return Envelope(
        message = toChatMessage(dto.message),
    )
}
