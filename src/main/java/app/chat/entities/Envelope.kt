package app.chat.entities

/** A sent chat message, as the server stored it. */
data class Envelope(val message: MessageEntity)
