package chat.dialogs

import errors2.NetworkError

interface ChatDialogsDataSource {
    suspend fun loadChatDialogs(): ChatDialogsResult
    suspend fun loadChatDialog(contactId: Long): SingleChatDialogResult

    /**
     * Callers must handle both branches; a failure carries a NetworkError rather than throwing.
     */
    sealed class ChatDialogsResult {
        data class Error(val networkError: NetworkError) : ChatDialogsResult()
        data class Success(val chatDialogs: List<ChatDialogsEntity.ChatDialog>) : ChatDialogsResult()
    }

    sealed class SingleChatDialogResult {
        data class Error(val networkError: NetworkError) : SingleChatDialogResult()
        /**
         * Success carries no dialog data; it reports only that the load succeeded.
         */
        data object Success : SingleChatDialogResult()
    }
}
