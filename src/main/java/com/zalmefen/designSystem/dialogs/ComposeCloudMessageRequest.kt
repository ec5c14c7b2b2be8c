/*
 * Dialog request showing text, with delay defaulting to 3000 and bottomPadding to 0.
 */
package com.zalmefen.designSystem.dialogs

import com.zalmefen.navigation.requests.ComposeDialogRequest

data class ComposeCloudMessageRequest(
    val text: String,
    val delay: Long = 3000L,
    val bottomPadding: Int = 0
) : ComposeDialogRequest
