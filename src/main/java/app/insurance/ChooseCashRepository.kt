/*
 * Repository contract for ChooseCashExecutorEntity values, adding nothing beyond Repository.
 */
package app.insurance

import com.zalmefen.data.repositories.Repository

interface ChooseCashRepository : Repository<ChooseCashExecutorEntity>
