/*
 * Binds the base repository to TaskManagementEntity and returns a fixed JSON path under
 * repositories_cache as its key, the same for every instance.
 */
package taskManagement.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.taskManagementBottomSheet.domain.TaskManagementEntity

class TaskManagementRepositoryImpl constructor(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<TaskManagementEntity>(repositoryDelegate) {

    override suspend fun getKey(): String {
        return "repositories_cache/taskManagementBottomSheet/taskManagement.json"
    }
}
