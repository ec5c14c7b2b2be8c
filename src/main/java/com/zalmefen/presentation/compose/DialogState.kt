/*
 * Pairs a Compose dialog request with an optional request code and serializable payload.
 */
package com.zalmefen.presentation.compose

import com.zalmefen.navigation.requests.ComposeDialogRequest
import java.io.Serializable

data class DialogState(
    val dialogRequest: ComposeDialogRequest,
    val requestCode: Int?,
    val payload: Serializable?
)
