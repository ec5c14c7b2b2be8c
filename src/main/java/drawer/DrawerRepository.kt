package drawer

import com.zalmefen.data.repositories.Repository

/**
 * The drawer's stored state.
 */
interface DrawerRepository : Repository<DrawerData>
