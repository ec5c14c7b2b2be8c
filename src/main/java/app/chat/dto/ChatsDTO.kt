/*
 * Gson mapping of one contact-list page: the total count, the contacts, and the ids of chats with
 * unread messages.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName
data class ChatsDTO(
    @SerializedName(value = "TotalContactsNumber")
    val totalContactsNumber: Int,
    @SerializedName(value = "Contacts")
    val contacts: List<ContactDTO>?,
    @SerializedName(value = "NewMessages")
    val chatsWithUnreadMessages: Set<Long>?
)
