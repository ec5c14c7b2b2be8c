/*
 * Models server messages as serializable ServerMessage subclasses, each passing its fixed Type to
 * the base constructor so the kind follows from the class alone.
 */
package ru.fendatia.cbr.internal.core.data.model

import kotlinx.serialization.Serializable

internal sealed class CBRMessage {
    @Serializable
    internal open class ServerMessage(val type: Type) : CBRMessage() {

        @Serializable
        data class ModeratorName(val payload: Payload) : ServerMessage(Type.MODERATOR_NAME) {
            companion object;

            @Serializable
            data class Payload(val name: String? = null) {
                companion object;
            }
        }

        /**
         * The payload defaults to null, so a message without one still deserializes;
         * MakeScreenshot below uses the same payload type.
         */
        @Serializable
        data class ReadyForScreenshot(
            val payload: ScreenShotPayload? = null
        ) : ServerMessage(Type.READY_FOR_SCREENSHOT)

        @Serializable
        data class MakeScreenshot(
            val payload: ScreenShotPayload? = null
        ) : ServerMessage(Type.MAKE_SCREENSHOT)
    }
}
