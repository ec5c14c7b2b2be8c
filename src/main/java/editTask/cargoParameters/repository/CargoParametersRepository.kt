package editTask.cargoParameters.repository

import cargo.CargoParametersEntity
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

/**
 * The cargo parameters page's working copy of the task's cargo parameters.
 */
class CargoParametersRepository(
    repositoryDelegate: RepositoryDelegate,
) : BaseRepositoryImpl<CargoParametersEntity>(repositoryDelegate) {
    override suspend fun getKey(): String = "repositories_cache/edit_task/cargo_parameters.json"
}
