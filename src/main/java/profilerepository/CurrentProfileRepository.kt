package profilerepository

import app.profile.CurrentProfileEntity
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

/** The signed-in user's profile as last mapped, kept by the repository delegate under one key. */
class CurrentProfileRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<CurrentProfileEntity>(
    repositoryDelegate
) {
    override suspend fun getKey(): String = "repositories_cache/profile/current_profile.json"
}
