package app.templates2

import com.zalmefen.data.repositories.Repository

/**
 * Offer templates repository.
 */
interface DrareRiaRepository : Repository<DrareRiaEntity>
