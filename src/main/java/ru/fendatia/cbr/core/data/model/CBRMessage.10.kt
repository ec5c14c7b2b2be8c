package ru.fendatia.cbr.core.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import ru.fendatia.log.Logger
import ru.fendatia.log.logError
import ru.fendatia.log.logTag

sealed class CBRMessage {

    @Serializable
    open class ServerMessage(val type: Type) : CBRMessage() {
        /**
         * This is returned only for blank input.
         */
        class EmptyMessage : ServerMessage(Type.EMPTY)

        companion object {
            // Maps a raw server message to its subclass by type: blank input gives EmptyMessage,
            // input that can't be parsed gives UnknownMessage(null).
            fun fromJson(json: Json, jsonString: String): ServerMessage {
                return try {
                    if (jsonString.isBlank()) {
                        // The return exits fromJson directly. Checking for blank input before
                        // decoding keeps empty frames from being logged as parse errors.
                        return EmptyMessage()
                    }
                    val envelope = json.decodeFromString(Envelope.serializer(), jsonString)
                    // Matching is on the raw type string compared with each Type's type value. The
                    // first equal branch wins.
                    when (envelope.type) {
                        Type.CANCEL_VERIFY_MOBILE_PHONE_TAN.type -> CancelVerifyMobilePhoneTan()
                        Type.VERIFY_MOBILE_PHONE_TAN.type -> VerifyMobilePhoneTan()
                        Type.STEP_CHANGE.type -> {
                            // The payload stays null when the envelope has none, and StepChange is
                            // still built.
                            val payload = envelope.payload?.let { messagePayload ->
                                json.decodeFromJsonElement(
                                    StepChange.Payload.serializer(),
                                    messagePayload
                                )
                            }
                            StepChange(payload)
                        }
                        Type.COMPLETED.type -> {
                            val payload = envelope.payload?.let { messagePayload ->
                                json.decodeFromJsonElement(
                                    Completed.CompletedPayload.serializer(),
                                    messagePayload
                                )
                            }
                            Completed(payload)
                        }
                        Type.MODERATOR_NAME.type -> {
                            val payload = envelope.payload?.let { messagePayload ->
                                json.decodeFromJsonElement(
                                    ModeratorName.ModeratorNamePayload.serializer(),
                                    messagePayload
                                )
                            }
                            // ModeratorName is the only type here that needs a payload. If it is
                            // missing, the result is UnknownMessage with the type kept, where
                            // other types accept a null payload.
                            payload?.let { mPayload ->
                                ModeratorName(mPayload)
                            } ?: UnknownMessage(envelope.type)
                        }
                        Type.READY_FOR_SCREENSHOT.type -> {
                            // ReadyForScreenshot and MakeScreenshot decode the same
                            // ScreenShotPayload shape.
                            val payload = envelope.payload?.let { messagePayload ->
                                json.decodeFromJsonElement(ScreenShotPayload.serializer(), messagePayload)
                            }
                            ReadyForScreenshot(payload)
                        }
                        Type.MAKE_SCREENSHOT.type -> {
                            val payload = envelope.payload?.let { messagePayload ->
                                json.decodeFromJsonElement(ScreenShotPayload.serializer(), messagePayload)
                            }
                            MakeScreenshot(payload)
                        }
                        Type.CANCEL_SCREENSHOT.type -> {
                            // These types are built from the type alone, and any payload sent with
                            // them is ignored.
                            CancelScreenshot()
                        }
                        Type.UPDATE_REQUIRED_ID_DOCS.type -> {
                            UpdateRequiredIdDocs()
                        }
                        Type.APPLICANT_LEVEL_CHANGE.type -> {
                            val payload = envelope.payload?.let { messagePayload ->
                                json.decodeFromJsonElement(
                                    ApplicantLevelChangeMessage.ApplicantLevelChangePayload.serializer(),
                                    messagePayload
                                )
                            }
                            ApplicantLevelChangeMessage(payload)
                        }
                        Type.APPLICANT_STATUS_CHANGE.type -> {
                            val payload = envelope.payload?.let { messagePayload ->
                                json.decodeFromJsonElement(
                                    ApplicantStatusChange.ApplicantStatusChangePayload.serializer(),
                                    messagePayload
                                )
                            }
                            ApplicantStatusChange(payload)
                        }
                        Type.APPLICANT_ACTION_STATUS_CHANGE.type -> {
                            val payload = envelope.payload?.let { messagePayload ->
                                json.decodeFromJsonElement(
                                    ApplicantActionStatusChange.ApplicantActionStatusChangePayload.serializer(),
                                    messagePayload
                                )
                            }
                            ApplicantActionStatusChange(payload)
                        }
                        Type.WELCOME.type -> {
                            Welcome()
                        }
                        Type.ADDED_ID_DOC.type -> {
                            val payload = envelope.payload?.let { messagePayload ->
                                json.decodeFromJsonElement(
                                    AddedIdDocMessage.AddedIdDocPayload.serializer(),
                                    messagePayload
                                )
                            }
                            AddedIdDocMessage(payload)
                        }
                        Type.APPLICANT_IMAGE_REVIEWED.type -> {
                            val payload = envelope.payload?.let { messagePayload ->
                                json.decodeFromJsonElement(
                                    ApplicantImageReviewed.ApplicantImageReviewedPayload.serializer(),
                                    messagePayload
                                )
                            }
                            ApplicantImageReviewed(payload)
                        }
                        Type.APPLICANT_QUEUE_STATUS.type -> {
                            val payload = envelope.payload?.let { messagePayload ->
                                json.decodeFromJsonElement(
                                    ApplicantQueueStatusMessage.ApplicantQueueStatusPayload.serializer(),
                                    messagePayload
                                )
                            }
                            ApplicantQueueStatusMessage(payload)
                        }
                        else -> {
                            // This logs at debug level because a well-formed message of an
                            // unhandled type is not an error.
                            Logger.d(this.logTag(), "unknown message: $jsonString")
                            // An unmatched type keeps the raw type string, so callers can tell it
                            // apart from a parse failure, which carries null.
                            UnknownMessage(envelope.type)
                        }
                    }
                } catch (e: Exception) {
                    // The whole raw message goes into the error log, not just the exception.
                    Logger.logError(this.logTag(), "Can't parse server message=$jsonString", e)
                    UnknownMessage(null)
                }
            }
        }
    }
}
