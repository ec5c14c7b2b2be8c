/*
 * Request body for registering a device token; Gson maps each property to the JSON key in its
 * SerializedName annotation, and toString prints all three values.
 */
package app.devicetoken

import com.google.gson.annotations.SerializedName

data class AddDeviceTokenRequest(
    @SerializedName("deviceToken")
    val token: String,
    @SerializedName("tokenServerType")
    val type: Int,
    @SerializedName("DeviceUuid")
    val deviceUuid: String
) {

    companion object {}


    override fun toString(): String {
        return "AddDeviceTokenRequestDTO(" +
            "token=" + token + ", " +
            "type=" + type + ", " +
            "deviceUuid=" + deviceUuid +
            ")"
    }
}
