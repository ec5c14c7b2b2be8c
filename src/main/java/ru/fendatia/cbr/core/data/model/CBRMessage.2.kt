package ru.fendatia.cbr.core.data.model

import kotlinx.serialization.Serializable

/**
 * Sealed at this level only: ServerMessage is open, so a when over CBRMessage can be exhaustive,
 * but a when over ServerMessage subclasses cannot.
 */
sealed class CBRMessage(
) {
    /**
     * Each nested subclass fixes type through its own constructor.
     */
    @Serializable
    open class ServerMessage(private val type: Type): CBRMessage() {

        /**
         * Имя модератора
         * @see Type.MODERATOR_NAME
         */
        @Serializable
        data class ModeratorName(val payload: Payload): ServerMessage(Type.MODERATOR_NAME) {
            /**
             * The null default lets a payload without a name field still decode.
             */
            @Serializable
            data class Payload(val name: String? = null)
        }

        /**
         * Сообщение от сервера о готовности принять скриншот
         * @see Type.READY_FOR_SCREENSHOT
         */
        @Serializable
        data class ReadyForScreenshot(val payload: ScreenShotPayload? = null): ServerMessage(Type.READY_FOR_SCREENSHOT)

        /**
         * Запрос сделать скриншот
         * @see Type.MAKE_SCREENSHOT
         */
        @Serializable
        data class MakeScreenshot(val payload: ScreenShotPayload? = null): ServerMessage(Type.MAKE_SCREENSHOT)
    }
}
