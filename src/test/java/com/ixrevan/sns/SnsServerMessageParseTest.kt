package com.ixrevan.sns

import com.ixrevan.sns.internal.core.data.model.ServerMessage
import kotlinx.serialization.json.Json
import messages.EmptyServerMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The SNS SDK's socket messages as ServerMessage.parse reads them: each type to its message with its
 * payload, a moderator name without payload and a type it does not know kept by name, a blank frame
 * as empty, unreadable text as unknown without a type.
 */
@RunWith(RobolectricTestRunner::class)
class SnsServerMessageParseTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun socketMessagesAreReadByTheirType() {
        assertEquals(
            ServerMessage.AddedIdDoc(ServerMessage.AddedIdDoc.Payload("img1", "s1")),
            ServerMessage.parse(json, """{"type":"addedIdDoc","payload":{"imageId":"img1","sessionId":"s1"}}"""),
        )
        assertEquals(
            ServerMessage.StepChange(ServerMessage.StepChange.Payload("IDENTITY")),
            ServerMessage.parse(json, """{"type":"stepChange","payload":{"idDocSetType":"IDENTITY"}}"""),
        )
        assertEquals(ServerMessage.Unknown("moderatorName"), ServerMessage.parse(json, """{"type":"moderatorName"}"""))
        assertEquals(ServerMessage.Unknown("later"), ServerMessage.parse(json, """{"type":"later"}"""))
        assertTrue(ServerMessage.parse(json, "") is EmptyServerMessage)
        assertEquals(ServerMessage.Unknown(null), ServerMessage.parse(json, "[1,"))
    }
}
