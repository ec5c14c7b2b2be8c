/*
 * A Repository typed to ChatDialogsEntity, adding no members of its own.
 */
package chat.dialogs

import com.zalmefen.data.repositories.Repository

interface ChatDialogsDataSource2 : Repository<ChatDialogsEntity>
