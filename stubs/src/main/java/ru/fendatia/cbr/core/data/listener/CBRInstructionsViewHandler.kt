// Stand-in for the fendatia CBR SDK's instructions view handler (ru.fendatia.cbr.core.data.listener
// .CBRInstructionsViewHandler; missing from the vendored SDK): the host's own view for a step's instructions, or null for
// the SDK's.
package ru.fendatia.cbr.core.data.listener

import android.content.Context
import android.view.View

interface CBRInstructionsViewHandler {
    fun onVerificationStep(
        context: Context,
        step: String,
        documentType: String,
        scene: String,
        position: String,
        countryCode: String
    ): View?

    enum class Position(val value: String) {
        FULLSCREEN("fullscreen")
    }
}
