package ru.fendatia.cbr.core.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

abstract class CBRMessage() {

    @Serializable
    open class ServerMessage(private val type: Type) : CBRMessage() {

        @Parcelize
        @Serializable
        data class ScreenShotPayload(
            @SerialName("type")
            private val type: String? = "",
            @SerialName("idDocSubType")
            private val idDocSubType: String? = "",
            @SerialName("country")
            private val country: String? = "",
            @SerialName("idDocSetType")
            private val idDocSetType: String? = "",
            @SerialName("variant")
            private val variant: String? = ""
        ) : Parcelable {

            /**
             * The variant field is a plain String, so values other than these two still decode.
             */
            @Serializable
            enum class Variant(val value: String) {
                @SerialName("SCREENSHOT")
                SCREENSHOT("SCREENSHOT"),

                @SerialName("UPLOAD")
                UPLOAD("UPLOAD");
            }
        }

        /**
         * Each subclass fixes its own Type.
         */
        @Serializable
        class CancelScreenshot : ServerMessage(Type.CANCEL_SCREENSHOT)

        @Serializable
        class UpdateRequiredIdDocs : ServerMessage(Type.UPDATE_REQUIRED_ID_DOCS)
    }
}
