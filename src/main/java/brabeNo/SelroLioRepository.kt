package brabeNo

import com.zalmefen.data.repositories.Repository
import com.zalmefen.finishTaskImpl.selroLio.domain.SelroLioEntity

/**
 * Adds nothing to Repository. It only fixes the stored type to SelroLioEntity.
 */
interface SelroLioRepository : Repository<SelroLioEntity> {
}
