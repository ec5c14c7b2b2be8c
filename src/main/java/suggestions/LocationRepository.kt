/*
 * Repository type for single location entities, adding nothing to the base repository.
 */
package suggestions

import com.zalmefen.data.repositories.Repository

interface LocationRepository : Repository<LocationEntity>
