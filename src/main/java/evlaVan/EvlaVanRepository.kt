/*
 * Repository of EvlaVanEntity values with no members beyond Repository's.
 */
package evlaVan

import com.zalmefen.data.repositories.Repository

interface EvlaVanRepository : Repository<EvlaVanEntity>
