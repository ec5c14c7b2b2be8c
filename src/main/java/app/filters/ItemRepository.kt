package app.filters

import com.zalmefen.data.repositories.Repository
import subscription.entity.TeldeRaEntity

/**
 * Stores TeldeRaEntity through the shared Repository contract, adding no members.
 */
interface ItemRepository : Repository<TeldeRaEntity>
