/*
 * Declares the repository for BoundCardEntity records and adds nothing to the generic Repository
 * contract.
 */
package app.payment.card

import com.zalmefen.data.repositories.Repository

interface BoundCardRepository : Repository<BoundCardEntity>
