/*
 * Holds mutable list-screen state: the search mode and query, progress and error flags, and the
 * dialogs shown. Each ChatDialog is an immutable row.
 */
package chat.dialogs

import com.zalmefen.chatDialogsImpl.types.SearchMode

/**
 * The properties are vars, so equals and hashCode change whenever a field is reassigned.
 */
data class ChatDialogsEntity(
    var searchMode: SearchMode,
    var searchQuery: String,
    var hasProgress: Boolean,
    var hasSwipeRefreshProgress: Boolean,
    var hasSocketConnectionError: Boolean,
    var hasApiConnectionError: Boolean,
    var chatDialogs: List<ChatDialog>,
) {
    data class ChatDialog(
        val contactId: Long,
        val hasNewMessages: Boolean,
        val avatarUrl: String?,
        val name: String,
        val time: String,
        val lastMessage: String,
        val isOnline: Boolean
    )
}
