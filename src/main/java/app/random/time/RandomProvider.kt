package app.random.time

import platform.PlatformServices
import random.ModernRandom
import kotlin.random.Random

/**
 * Picks the `Random` and time source implementations depending on the Android SDK version
 */
open class RandomProvider : PlatformServices() {

    override fun createRandom(): Random = if (isAtLeastSdk(34)) ModernRandom() else super.createRandom()

    override fun createTimeSource(): kotlin.time.a_2 =
        if (isAtLeastSdk(26)) ModernTimeSource() else LegacyTimeSource()

    // An unknown SDK level counts as new enough
    private fun isAtLeastSdk(version: Int): Boolean {
        val sdkInt = BuildVersionHolder.sdkInt
        return sdkInt == null || sdkInt >= version
    }

    class LegacyTimeSource : kotlin.time.a_2

    class ModernTimeSource : kotlin.time.a_2

    private object BuildVersionHolder {
        /**
         * SDK_INT is read once, by reflection, so this works without Android classes. Zero,
         * negatives, non-Int values or any failure all give null.
         */
        val sdkInt: Int? = try {
            val buildClass = Class.forName("android.os.Build\$VERSION")
            val sdkIntField = buildClass.getField("SDK_INT")
            (sdkIntField.get(null) as? Int)?.takeIf { it > 0 }
        } catch (_: Throwable) {
            null
        }
    }
}
