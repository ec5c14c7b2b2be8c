/*
 * Fetches the contact list through GetChats and turns each contact into a ChatDialog ready for
 * display, and passes single-contact requests on to RemoveChat. loadChatDialogs maps the network
 * result onto the data source's success or error type. On success, mapChats filters the contacts
 * and converts them, using the server URL resolver for avatars, NameFormatter for names and
 * formatDate for the last-message time. No state is kept between calls.
 */
package com.zalmefen.chatDialogsImpl.data

import chat.dialogs.ChatDialogsDataSource
import chat.dialogs.ChatDialogsDataSource.LoadChatDialogsResult as ChatDialogsResult
import chat.dialogs.ChatDialogsDataSource.LoadChatDialogResult as SingleChatDialogResult
import chat.dialogs.ChatDialogsEntity
import app.chat.entities.ChatsEntity
import app.chat.entities.ContactEntity
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.network.interactors.chat.GetChats
import com.zalmefen.network.interactors.chat.RemoveChat
import com.zalmefen.utils.NameFormatter
import app.util.DateTimeUtils2
import formatting.DateFormatter

class ChatDialogsGatewayImpl(
    private val serverUrlResolver: ServerUrlResolver,
    private val dateFormatter: DateFormatter,
    private val removeChat: RemoveChat,
    private val getChats: GetChats
) : ChatDialogsDataSource {

    /**
     * Only the first page is requested: page 0 of 1000 contacts, an empty search, so contacts past
     * the first 1000 never reach the list.
     */
    override suspend fun loadChatDialogs(): ChatDialogsResult = when (val result = getChats.execute(
        searchString = "",
        page = 0,
        pageSize = 1000
    )) {
        is GetChats.ChatsResult.Success -> ChatDialogsResult.Success(mapChats(result.chats))
        is GetChats.ChatsResult.Error -> ChatDialogsResult.Error(result.networkError)
    }

    /**
     * Runs RemoveChat for the given contact id and maps its outcome onto the single-dialog result:
     * success carries nothing, and an error carries the network error unchanged.
     */
    override suspend fun loadChatDialog(contactId: Long): SingleChatDialogResult = when (val result = removeChat.execute(userId = contactId)) {
        is RemoveChat.Result.Success -> SingleChatDialogResult.Success
        is RemoveChat.Result.Error -> SingleChatDialogResult.Error(networkError = result.networkError)
    }

    /**
     * A null contact list yields an empty result, and contacts whose id is -777 are dropped before
     * mapping, so the output keeps the input order minus those.
     */
    private fun mapChats(chatsEntity: ChatsEntity): List<ChatDialogsEntity.ChatDialog> = (chatsEntity.contacts ?: emptyList()).filter {
        it.isValidChat
    }.map {
        // A contact is flagged as unread only if its id appears in chatsWithUnreadMessages; a null
        // collection counts as nothing unread.
        val hasNewMessages = chatsEntity.chatsWithUnreadMessages?.contains(element = it.id) ?: false

        ChatDialogsEntity.ChatDialog(
            contactId = it.id,
            hasNewMessages = hasNewMessages,
            avatarUrl = serverUrlResolver.avatarUrl(
                avatarId = it.avatar.id,
                isPreset = it.avatar.isPreset,
            ),
            name = NameFormatter.abbreviateName(firstName = it.firstName, lastName = it.lastName),
            time = formatDate(it.lastMessageDate),
            lastMessage = it.lastMessageText ?: "",
            isOnline = it.isOnline,
        )
    }

    /**
     * A date that fails to parse yields an empty string instead of an error; a parsed date becomes
     * a lower-cased relative date.
     */
    private fun formatDate(isoDate: String): String = DateTimeUtils2.parseIsoDateToMillis(
        isoString = isoDate
    )?.let {
        dateFormatter.formatRelativeDate(millis = it).lowercase()
    }.orEmpty()

    companion object {
        private val ContactEntity.isValidChat: Boolean
            get() = id != -777L
    }
}
