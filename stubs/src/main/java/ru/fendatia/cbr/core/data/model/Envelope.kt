// Stand-in for the fendatia CBR SDK's socket message envelope (ru.fendatia.cbr.core.data.model.Envelope):
// the raw message's type string and its undecoded payload, which CBRMessage.ServerMessage.fromJson reads.
package ru.fendatia.cbr.core.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class Envelope(
    val type: String,
    val payload: JsonElement? = null,
)
