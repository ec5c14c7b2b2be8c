/*
 * Repository contract fixed to NewCardEntity, with no members of its own.
 */
package cardPayment

import com.zalmefen.data.repositories.Repository

interface NewCardRepository : Repository<NewCardEntity>
