package drawer

import errors2.NetworkError

/**
 * Where the drawer's data comes from: refresh() brings the stored drawer up to date (its ad
 * configuration) and checks the cached profile, fetchUpdate() reads the signed-in user's part of it.
 */
interface DrawerGateway {

    suspend fun refresh(): RefreshResult

    sealed class RefreshResult {
        data object Unchanged : RefreshResult()
        data class Failed(val error: NetworkError) : RefreshResult()
    }

    suspend fun fetchUpdate(): UpdateResult

    sealed class UpdateResult {
        data class DrawerUpdateData(
            val stateTier: DrawerData.DrawerStateTier,
            val userCategories: List<String>,
            val isVerified: Boolean,
            val canValidateDocuments: Boolean,
            val hasExecutorAbout: Boolean,
            val userCanBeVerified: Boolean,
            val createdTasksCount: Int,
        ) : UpdateResult()

        data class Failure(val error: NetworkError) : UpdateResult()
    }
}
