package app.bankcards

import com.zalmefen.data.repositories.Repository

/**
 * A Repository of DrasaTecEntity that adds no members of its own.
 */
interface DrasaTecDataSource :
    Repository<DrasaTecEntity>
