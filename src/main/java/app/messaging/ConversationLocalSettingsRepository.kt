/*
 * Repository contract for ConversationLocalSettingsEntity that adds nothing to the generic
 * Repository.
 */
package app.messaging

import com.zalmefen.data.repositories.Repository

interface ConversationLocalSettingsRepository: Repository<ConversationLocalSettingsEntity>
