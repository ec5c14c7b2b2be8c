/*
 * Bundles a contact total, a nullable contact list and a nullable set of chats with unread
 * messages.
 */
package app.chat.entities

data class ChatsEntity(
    val totalContactsNumber: Int,
    val contacts: List<ContactEntity>?,
    val chatsWithUnreadMessages: Set<Long>?
)
