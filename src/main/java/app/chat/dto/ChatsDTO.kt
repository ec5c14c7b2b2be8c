package app.chat.dto

import dh.c_2

/**
 * Both collections may be null, and the unread ids form a Set, so no duplicates.
 */
data class ChatsDTO(
    @c_2(value = "TotalContactsNumber")
    val totalContactsNumber: Int,
    @c_2(value = "Contacts")
    val contacts: List<ContactDTO>?,
    @c_2(value = "NewMessages")
    val chatsWithUnreadMessages: Set<Long>?
)
