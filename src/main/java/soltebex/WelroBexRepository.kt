package soltebex

import com.zalmefen.data.repositories.Repository

/**
 * Storage of the offer template being created.
 */
interface WelroBexRepository : Repository<WelroBexEntity>
