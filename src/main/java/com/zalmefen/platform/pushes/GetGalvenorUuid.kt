/*
 * Turns Galvenor's callback-based device UUID subscription into a suspend call: getUuid suspends
 * until the subscription delivers a UUID, then resumes with it.
 */
package com.zalmefen.platform.pushes

import cloud.galvenor.mobile_sdk.Galvenor
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class GetGalvenorUuid {
	suspend fun getUuid(): String {
		return suspendCancellableCoroutine { continuation ->
			Galvenor.subscribeDeviceUuid(UuidCallback(continuation))
		}
	}

	private class UuidCallback(
		private val continuation: CancellableContinuation<String>
	) : (String) -> Unit {
		override fun invoke(uuid: String) {
			// A delivery after cancellation or after the first resume is dropped, because a
			// continuation may be resumed only once.
			if (continuation.isActive) continuation.resume(uuid)
		}
	}
}
