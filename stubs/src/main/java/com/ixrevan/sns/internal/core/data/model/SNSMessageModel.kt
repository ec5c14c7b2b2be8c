// Stand-in for the ixrevan SNS SDK's socket message envelope (com.ixrevan.sns.internal.core.data.model.SNSMessageModel):
// the raw message's type string and its undecoded payload, which ServerMessage.parse reads.
package com.ixrevan.sns.internal.core.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class SNSMessageModel(
    val type: String,
    val payload: JsonElement? = null,
)
