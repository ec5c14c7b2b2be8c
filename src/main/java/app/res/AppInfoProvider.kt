/*
 * Collects platform, display and package facts from a Context and passes them to AppInfo in
 * constructor order. The values are read when create runs, and the properties are re-read on each
 * access.
 */
package app.res

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.advertising.AdvertisingIdProvider
import com.zalmefen.utils.AppLogger

object AppInfoProvider {

    /**
     * Fixed in code rather than read from the package info.
     */
    private val versionCode: Int
        get() = 1019

    private val sdkVersion: Int
        get() = Build.VERSION.SDK_INT

    private val manufacturer: String
        get() = Build.MANUFACTURER

    /**
     * Falls back to an empty string when the secure setting returns null.
     */
    private fun getAndroidId(context: Context) =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    private val model: String
        get() = Build.MODEL

    /**
     * The device type field comes from the device_type string resource, despite the method name.
     */
    private fun getAppName(context: Context) = context.getString(R.string.device_type)

    /**
     * Width comes before height, as in "1080x2340", from the current display metrics.
     */
    private fun getScreenResolution(context: Context) = context.resources.displayMetrics.run {
        "${widthPixels}x${heightPixels}"
    }

    private fun getDensity(context: Context) = context.resources.displayMetrics.density

    /**
     * Inside run, this is the package name, so logging uses this@AppInfoProvider. Any exception is
     * logged and yields 0L as the install time.
     */
    private fun getFirstInstallTime(context: Context) = context.packageName.run {
        try {
            context.packageManager.getPackageInfo(this, 0).firstInstallTime
        } catch (e: Exception) {
            AppLogger.error(this@AppInfoProvider, "can't get firstInstallTime")
            AppLogger.logThrowable(this@AppInfoProvider, e)
            return@run 0L
        }
    }

    /**
     * The arguments are positional. The order here must match AppInfo's constructor, because
     * adjacent Strings would otherwise swap without a compile error.
     */
    fun create(
        context: Context,
        advertIdProvider: AdvertisingIdProvider,
        appInstanceIdProvider: AppInstanceIdProvider
    ) = AppInfo(
        sdkVersion,
        versionCode,
        getAppName(context),
        manufacturer,
        model,
        getScreenResolution(context),
        getDensity(context),
        getAndroidId(context),
        advertIdProvider,
        getFirstInstallTime(context),
        appInstanceIdProvider
    )
}
