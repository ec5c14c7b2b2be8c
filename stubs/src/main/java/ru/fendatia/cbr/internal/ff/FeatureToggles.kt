// Stand-in for the fendatia CBR SDK's feature toggles (ru.fendatia.cbr.internal.ff.FeatureToggles; missing from the
// vendored SDK): the remote-config toggle the SDK's texts read, off (no toggle is served by the vendor's server here).
package ru.fendatia.cbr.internal.ff

object FeatureToggles {
    val remoteConfig = Toggle(isEnabled = false, value = "")

    class Toggle(val isEnabled: Boolean, val value: String)
}
