// Stand-in for the fendatia CBR SDK's completion result (ru.fendatia.cbr.core.data.model.CBRCompletionResult; missing
// from the vendored SDK): what the result handler gets when the SDK closes; the launcher reads none of it.
package ru.fendatia.cbr.core.data.model

sealed class CBRCompletionResult {
    class SuccessTermination : CBRCompletionResult()
}
