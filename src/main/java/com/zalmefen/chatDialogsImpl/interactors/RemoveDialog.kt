/*
 * Calls the gateway for one dialog by contact id and maps its Success or Error one to one onto
 * this class's Result2. The network error is passed through unchanged.
 */
package com.zalmefen.chatDialogsImpl.interactors

import chat.dialogs.ChatDialogsDataSource
import errors2.NetworkError

class RemoveDialog(
    private val gateway: ChatDialogsDataSource,
) {
    sealed class Result2 {
        data object Success : Result2()
        data class Error(val networkError: NetworkError) : Result2()
    }

    suspend fun execute(contactId: Long): Result2 {
        return when (val result = gateway.loadChatDialog(contactId)) {
            is ChatDialogsDataSource.LoadChatDialogResult.Success -> Result2.Success
            is ChatDialogsDataSource.LoadChatDialogResult.Error -> Result2.Error(result.networkError)
        }
    }
}
