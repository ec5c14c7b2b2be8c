package balance

import com.zalmefen.data.repositories.Repository

/**
 * Репозиторий для работы с балансом пользователя.
 */
interface BalanceRepository : Repository<BalanceEntity>
