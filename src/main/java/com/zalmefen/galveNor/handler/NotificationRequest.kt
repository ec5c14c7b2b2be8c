/*
 * Holds message and button identifiers; Serializable, with value-based equality from being a data
 * class.
 */
package com.zalmefen.galveNor.handler

import java.io.Serializable

data class NotificationRequest(
    val messageId: String,
    val buttonId: String,
) : Serializable
