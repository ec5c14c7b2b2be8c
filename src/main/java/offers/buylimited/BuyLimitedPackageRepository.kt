/*
 * Declares a Repository typed to BuyLimitedPackageEntity, adding no members of its own.
 */
package offers.buylimited

import com.zalmefen.data.repositories.Repository

interface BuyLimitedPackageRepository : Repository<BuyLimitedPackageEntity>
