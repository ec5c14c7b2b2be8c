/*
 * Repository contract for ConversationEntity that adds no members to the generic Repository.
 */
package app.messaging

import com.zalmefen.data.repositories.Repository
import com.zalmefen.messagingImpl.conversation.domain.ConversationEntity

interface ConversationRepository: Repository<ConversationEntity>
