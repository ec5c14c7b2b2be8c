// Stand-in for the fendatia CBR SDK's on-device auto capture (ru.fendatia.cbr.internal.ml.autocapture.AutoCapture; missing from the vendored SDK, its ML model can't be had): one shared instance.
package ru.fendatia.cbr.internal.ml.autocapture

class AutoCapture private constructor() {
    companion object {
        private val shared by lazy { AutoCapture() }

        fun getInstance(): AutoCapture = shared
    }
}
