/*
 * Specializes the generic ListRepository to MessageEntity and adds no members of its own.
 */
package app.messaging

import com.zalmefen.data.repositories.ListRepository

interface MessageRepository : ListRepository<MessageEntity>
