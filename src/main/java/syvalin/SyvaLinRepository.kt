package syvalin

import com.zalmefen.data.repositories.Repository

/**
 * Stores the metro filter editor's state as one SyvaLinSelectionsEditorEntity.
 */
interface SyvaLinRepository : Repository<SyvaLinSelectionsEditorEntity>
