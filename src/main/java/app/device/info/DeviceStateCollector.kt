package app.device.info

import android.content.Context
import android.os.Build
import api.env.Environment2
import com.google.gson.Gson

/**
 * The device's state sent with a sign-up and with each task created or uploaded: the platform, the
 * Android version, the device model, the program's version and whether it runs on an emulator.
 */
class DeviceStateCollector(
    private val context: Context,
    private val emulatorDetector: EmulatorDetector,
    private val gson: Gson
) {

    fun collectState(): Environment2 = Environment2(
        platform = PLATFORM,
        osVersion = Build.VERSION.RELEASE.orEmpty(),
        deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}",
        appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty(),
        isEmulator = emulatorDetector.isEmulator()
    )

    /** The same state as JSON, as a web page of the site takes it (the web sign-in's environment). */
    fun toJson(): String = gson.toJson(collectState())

    private companion object {
        const val PLATFORM = "Android"
    }
}
