package app.repo.editTask

import app.address.AddressList
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class TaskAddressRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<AddressList>(
    repositoryDelegate = repositoryDelegate
) {
    /**
     * Cache key for the address list. GarvaRiaRepository keeps its file beside this one in
     * edit_task.
     */
    override suspend fun getKey(): String {
        return "repositories_cache/edit_task/task_address.json"
    }
}
