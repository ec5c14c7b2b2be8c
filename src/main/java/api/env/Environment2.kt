package api.env

import com.google.gson.annotations.SerializedName

/**
 * The device facts sent with a registration or a new task (DeviceStateCollector.collectState()):
 * the platform, its version, the device model, the app's version and whether it runs on an emulator.
 */
data class Environment2(
    @SerializedName("Platform") val platform: String,
    @SerializedName("OsVersion") val osVersion: String,
    @SerializedName("DeviceModel") val deviceModel: String,
    @SerializedName("AppVersion") val appVersion: String,
    @SerializedName("IsEmulator") val isEmulator: Boolean
)
