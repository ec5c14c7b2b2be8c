/*
 * Stores the creator's finishing entity through the base repository, which reads and writes it
 * under the key built here from the task id given to the constructor.
 */
package finishingrepository

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.finishTaskImpl.finishingByCreator.domain.FinishingByCreatorEntity
import finishTask.finishingByCreator.data.FinishingByCreatorRepository

class FinishingByCreatorRepositoryImpl(
    repositoryDelegate: RepositoryDelegate,
    private val taskId: Long
) :
    BaseRepositoryImpl<FinishingByCreatorEntity>(repositoryDelegate), FinishingByCreatorRepository {

    /**
     * One cache file per task: taskId 42 gives
     * "repositories_cache/finishingByCreator/finishingByCreator42.json".
     */
    override suspend fun getKey(): String {
        // The directory and the file prefix both reuse this name, so renaming it changes every
        // task's key and entries cached under the old key are no longer found.
        val cacheDirName = "finishingByCreator"
        return "repositories_cache/$cacheDirName/${cacheDirName}${taskId}.json"
    }
}
