package ru.fendatia.cbr

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.fendatia.cbr.core.data.model.CBRMessage.ServerMessage

/**
 * The CBR SDK's socket messages as ServerMessage.fromJson reads them: each type to its message with
 * its payload, a type it does not know kept by name, a blank frame as empty, and unreadable text as
 * an unknown message without a type.
 */
@RunWith(RobolectricTestRunner::class)
class ServerMessageParseTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun serverMessagesAreReadByTheirType() {
        val status = ServerMessage.fromJson(
            json,
            """{"type":"applicantStatusChange","payload":{"sessionId":"s1","status":"approved","newToken":"t2"}}""",
        )
        assertEquals(
            ServerMessage.ApplicantStatusChange(ServerMessage.ApplicantStatusChange.Payload("s1", "approved", "t2")),
            status,
        )
        assertEquals(ServerMessage.Type.APPLICANT_STATUS_CHANGE, status.type)

        val queue = ServerMessage.fromJson(json, """{"type":"applicantQueueStatus","payload":{"waitTimeSec":90,"queuePlace":3}}""")
        assertEquals(ServerMessage.ApplicantQueueStatus(ServerMessage.ApplicantQueueStatus.Payload(90, 3)), queue)

        // A moderator name needs its payload: without it the type is kept as unknown.
        assertEquals(ServerMessage.Unknown("moderatorName"), ServerMessage.fromJson(json, """{"type":"moderatorName"}"""))
        assertEquals(
            ServerMessage.ModeratorName(ServerMessage.ModeratorName.Payload("Anna")),
            ServerMessage.fromJson(json, """{"type":"moderatorName","payload":{"name":"Anna"}}"""),
        )
        assertTrue(ServerMessage.fromJson(json, """{"type":"welcome"}""") is ServerMessage.Welcome)
        assertEquals(ServerMessage.Unknown("somethingNew"), ServerMessage.fromJson(json, """{"type":"somethingNew"}"""))
        assertTrue(ServerMessage.fromJson(json, "  ") is ServerMessage.EmptyMessage)
        assertEquals(ServerMessage.Unknown(null), ServerMessage.fromJson(json, "{not json"))
    }
}
