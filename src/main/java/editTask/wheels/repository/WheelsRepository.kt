/*
 * A repository for wheels entities built on the shared base implementation, keyed by one fixed
 * JSON path string.
 */
package editTask.wheels.repository

import app.wheels.model.WheelsEntity
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class WheelsRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<WheelsEntity>(repositoryDelegate) {

    override suspend fun getKey(): String {
        return "repositories_cache/edit_task/wheels.json"
    }
}
