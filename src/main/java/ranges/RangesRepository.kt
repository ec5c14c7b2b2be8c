/*
 * Binds the base Repository contract to PriceRangeCache and adds no members.
 */
package ranges

import app.pricing.ranges.PriceRangeCache
import com.zalmefen.data.repositories.Repository

interface RangesRepository : Repository<PriceRangeCache>
