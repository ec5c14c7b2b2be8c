package offer.templates

import com.zalmefen.data.repositories.Repository

/**
 * A typed repository for DrareRiaEntity; it declares nothing beyond the base Repository
 * contract.
 */
interface DrareRiaRepository : Repository<DrareRiaEntity>
