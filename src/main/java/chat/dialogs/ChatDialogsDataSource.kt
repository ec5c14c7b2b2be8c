/*
 * Loads chat dialogs and wraps each outcome in a sealed result, so callers must handle a
 * NetworkError case. Loading the list returns the dialogs. Loading one dialog by contactId reports
 * only success or the error.
 */
package chat.dialogs

import errors2.NetworkError

interface ChatDialogsDataSource {
    suspend fun loadChatDialogs(): LoadChatDialogsResult
    suspend fun loadChatDialog(contactId: Long): LoadChatDialogResult

    sealed class LoadChatDialogsResult {
        data class Error(val networkError: NetworkError) : LoadChatDialogsResult()
        data class Success(val chatDialogs: List<ChatDialogsEntity.ChatDialog>) : LoadChatDialogsResult()
    }

    sealed class LoadChatDialogResult {
        data class Error(val networkError: NetworkError) : LoadChatDialogResult()
        data object Success : LoadChatDialogResult()
    }
}
