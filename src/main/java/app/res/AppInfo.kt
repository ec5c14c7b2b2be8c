/*
 * Holds device and build facts gathered once by AppInfoProvider and joins them into a
 * comma-separated user-agent string. The advertising ID and the app instance ID are not stored.
 * Each getter asks its provider again on every call.
 */
package app.res

import app.advertising.AdvertisingIdProvider
import com.zalmefen.utils.AppLogger

/**
 * As a data class, equality and toString also cover both provider objects, not just the plain
 * values.
 */
data class AppInfo(
    private val sdkVersionCode: Int,
    private val versionCode: Int,
    private val deviceType: String,
    private val deviceBrand: String,
    private val deviceModel: String,
    private val screenSize: String,
    private val dpi: Float,
    val deviceId: String,
    private val advertIdProvider: AdvertisingIdProvider,
    private val installationTime: Long,
    private val appInstanceIdProvider: AppInstanceIdProvider
) {
    fun getAdvertId(): String = advertIdProvider.getAdvertisingId()

    fun getAppInstanceId(): String = appInstanceIdProvider.getAppInstanceId()

    fun getDeviceIdText(): String = deviceId

    /**
     * Returns app info delimited by "," string:
     * sdk version code, version code, device type, screen size, dpi, device brand, device model, device id,
     * installation time
     */
    fun formatUserAgent(): String = StringBuilder()
        .append(sdkVersionCode).append(",")
        .append(versionCode).append(",")
        .append(deviceType).append(",")
        .append(screenSize).append(",")
        .append(dpi).append(",")
        .append(deviceBrand).append(",")
        .append(deviceModel).append(",")
        .append(deviceId).append(",")
        .append(installationTime)
        .toString()
        .also { AppLogger.info(this, it, "AppInfo.formatUserAgent") }
}
