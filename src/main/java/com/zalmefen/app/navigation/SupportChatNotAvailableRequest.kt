package com.zalmefen.app.navigation

import com.zalmefen.navigation.requests.DialogRequest

/**
 * The dialog that tells the support chat cannot be opened now.
 */
data object SupportChatNotAvailableRequest : DialogRequest
