/*
 * Defines a sealed message hierarchy in which server messages carry a Type tag, and two
 * argument-free subclasses fix that tag to the cancel-screenshot and update-required-documents
 * values. A nested payload holds five nullable strings and crosses Android process or component
 * boundaries through Parcel, writing and reading them in one fixed order. It defines value
 * equality and hashing over all five fields and is also marked for kotlinx serialization.
 */
package ru.fendatia.cbr.internal.core.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlinx.serialization.Serializable

internal sealed class CBRMessage {

    @Serializable
    open class ServerMessage(
        val type: Type
    ) : CBRMessage() {


        @Serializable
        class ScreenShotPayload(
            private var type: String? = "",
            private var idDocSubType: String? = "",
            private var country: String? = "",
            private var idDocSetType: String? = "",
            private var variant: String? = "",
        ) : Parcelable {
            @Serializable
            enum class Variant(val value: String) {
                SCREENSHOT("SCREENSHOT"),
                UPLOAD("UPLOAD")
            }

            override fun describeContents(): Int = 0

            /**
             * The write order must match the read order in createFromParcel, or values land in the
             * wrong fields, for example country being read into idDocSubType.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(type)
                parcel.writeString(idDocSubType)
                parcel.writeString(country)
                parcel.writeString(idDocSetType)
                parcel.writeString(variant)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ScreenShotPayload) return false

                if (type != other.type) return false
                if (idDocSubType != other.idDocSubType) return false
                if (country != other.country) return false
                if (idDocSetType != other.idDocSetType) return false
                if (variant != other.variant) return false

                return true
            }

            override fun hashCode(): Int {
                // A null field contributes 0, and each step multiplies the running value by 31, so
                // payloads that are equal under equals always produce the same hash.
                var result = type?.hashCode() ?: 0
                result = 31 * result + (idDocSubType?.hashCode() ?: 0)
                result = 31 * result + (country?.hashCode() ?: 0)
                result = 31 * result + (idDocSetType?.hashCode() ?: 0)
                result = 31 * result + (variant?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "ScreenShotPayload(type=$type, idDocSubType=$idDocSubType, country=$country, idDocSetType=$idDocSetType, variant=$variant)"
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ScreenShotPayload> = object : Parcelable.Creator<ScreenShotPayload> {
                    override fun createFromParcel(parcel: Parcel): ScreenShotPayload {
                        return ScreenShotPayload(
                            type = parcel.readString(),
                            idDocSubType = parcel.readString(),
                            country = parcel.readString(),
                            idDocSetType = parcel.readString(),
                            variant = parcel.readString(),
                        )
                    }

                    // Supplies the typed, null-filled array that Parcel uses when reading arrays
                    // of this payload.
                    override fun newArray(size: Int): Array<ScreenShotPayload?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        @Serializable
        class CancelScreenshot : ServerMessage(Type.CANCEL_SCREENSHOT)

        @Serializable
        class UpdateRequiredIdDocs : ServerMessage(Type.UPDATE_REQUIRED_ID_DOCS)

    }

}
