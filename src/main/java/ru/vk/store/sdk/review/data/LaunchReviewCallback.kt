/*
 * Bridges the dialog result listener to a coroutine: any result, whatever its code or data,
 * resumes the waiting continuation with Unit.
 */
package ru.vk.store.sdk.review.data

import android.os.Bundle
import ru.rustore.sdk.core.presentation.DialogResultListener
import kotlinx.coroutines.CancellableContinuation
import ru.rustore.sdk.core.util.resumeIfActive

internal class LaunchReviewCallback(
    private val continuation: CancellableContinuation<Unit>
): DialogResultListener {

    override fun onResult(resultCode: Int, data: Bundle?) {
        continuation.resumeIfActive(Unit)
    }
}
