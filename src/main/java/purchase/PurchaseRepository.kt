/*
 * Repository contract fixed to PurchaseEntity, adding no members of its own.
 */
package purchase

import com.zalmefen.data.repositories.Repository

interface PurchaseRepository : Repository<PurchaseEntity>
