/*
 * Declares the FinishingByCreatorEntity repository with nothing beyond the generic Repository
 * contract.
 */
package finishTask.finishingByCreator.data

import com.zalmefen.data.repositories.Repository
import com.zalmefen.finishTaskImpl.finishingByCreator.domain.FinishingByCreatorEntity

interface FinishingByCreatorRepository :
    Repository<FinishingByCreatorEntity>
