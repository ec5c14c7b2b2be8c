/*
 * Caches one user's profile entity through the base repository and serves it as the app's
 * user-profile repository, keyed by the user id.
 */
package userProfile.repository

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.userProfileImpl.domain.entities.UserProfileEntity
import profiles.AppUserProfileRepository

/**
 * For userId 42 the key is repositories_cache/userProfile/userProfile42.json.
 */
internal class UserProfileRepository(
    repositoryDelegate: RepositoryDelegate,
    private val userId: Long
) : BaseRepositoryImpl<UserProfileEntity>(repositoryDelegate), AppUserProfileRepository {

    // Each user's profile is cached under its own key.
    override suspend fun getKey(): String = "repositories_cache/userProfile/userProfile$userId.json"
}
