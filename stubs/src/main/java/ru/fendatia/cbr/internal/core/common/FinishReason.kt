// Stand-in for the fendatia CBR SDK's finish reason (ru.fendatia.cbr.internal.core.common.FinishReason; missing from the
// vendored SDK): why a screen of the SDK ends: back pressed, or the SDK completes with a result.
package ru.fendatia.cbr.internal.core.common

import ru.fendatia.cbr.core.data.model.CBRCompletionResult

sealed class FinishReason {
    data object BackPressed : FinishReason()

    data class CompleteWithResult(val completionResult: CBRCompletionResult) : FinishReason()
}
