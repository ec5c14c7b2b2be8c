package tariff

import com.zalmefen.data.repositories.Repository

/**
 * Repository contract specialised to LimitedTariffEntity, with no members of its own.
 */
interface LimitedTariffRepository : Repository<LimitedTariffEntity>
