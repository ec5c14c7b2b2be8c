package app.soltebex

import com.zalmefen.data.repositories.Repository

/**
 * Adds nothing beyond Repository typed to EvlaVanEntity.
 */
interface EvlaVanRepository : Repository<EvlaVanEntity>
