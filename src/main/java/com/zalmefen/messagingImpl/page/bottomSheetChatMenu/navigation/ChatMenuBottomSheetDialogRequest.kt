/*
 * Carries what opening the chat menu dialog needs: a call flag, the executor id, a phone number
 * and the executor's name parts.
 */
package com.zalmefen.messagingImpl.page.bottomSheetChatMenu.navigation

import com.zalmefen.navigation.requests.DialogRequest

data class ChatMenuBottomSheetDialogRequest(
    val isCallEnabled: Boolean,
    val executorId: Long,
    val phone: String?,
    val executorFirstName: String?,
    private val executorLastName: String?
) : DialogRequest
