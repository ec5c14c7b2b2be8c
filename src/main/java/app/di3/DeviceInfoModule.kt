/*
 * Builds an EmulatorDetector and a DeviceStateCollector; the detector comes first because the
 * collector's constructor takes it, along with a Context and Gson.
 */
package app.di3

import android.content.Context
import com.google.gson.Gson
import app.device.info.DeviceStateCollector
import app.device.info.EmulatorDetector

object DeviceInfoModule {

    fun provideDeviceInfoManager(context: Context, emulatorDetector: EmulatorDetector, gson: Gson): DeviceStateCollector {
        return DeviceStateCollector(context, emulatorDetector, gson)
    }

    fun provideEmulatorDetector(): EmulatorDetector {
        return EmulatorDetector()
    }
}
