/*
 * Holds the single pending client message; size counts it as 0 or 1.
 */
package com.fensanix.sdk.model.repository.pending

import com.fensanix.sdk.model.pojo.message.ClientMessage

internal data class PendingState(
    val message: ClientMessage? = null
) {
    val size get() = if (message == null) 0 else 1
}
