/*
 * Holds the SDK type string, which defaults to the Kotlin type both in the constructor and when
 * fromMap finds no recognizable type.
 */
package app.sdk.info

import ru.rustore.sdk.core.config.SdkType

class SdkInfo(
    val sdkType: String = SdkType.KOTLIN.value
) {
    companion object {

        fun fromMap(trackerMap: Map<String, Any>): SdkInfo {
            val sdkInfoMap = SdkType.fromMap(trackerMap)
            return SdkInfo(
                sdkType = sdkInfoMap?.value ?: SdkType.KOTLIN.value
            )
        }
    }
}
