/*
 * Declares the card repository as a Repository of NewCardEntity with no added members.
 */
package payment

import com.zalmefen.data.repositories.Repository

interface CardRepository : Repository<NewCardEntity>
