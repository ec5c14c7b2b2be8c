package taskmap

import com.zalmefen.data.repositories.Repository
import lansator.LansaTorItem

/**
 * Repository of LansaTorItem that adds nothing to the Repository contract.
 */
interface LansaTorRepository : Repository<LansaTorItem>
