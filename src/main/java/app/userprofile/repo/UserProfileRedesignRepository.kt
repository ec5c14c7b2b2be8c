/*
 * Keys ProfileState caching by request id with no separator: id 5 gives
 * repositories_cache/userProfileRedesign5.json, so each id has its own entry.
 */
package app.userprofile.repo

import app.userprofile.ProfileState
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.userProfile.UserProfileRequest

internal class UserProfileRedesignRepository(
    repositoryDelegate: RepositoryDelegate,
    private val request: UserProfileRequest
) : BaseRepositoryImpl<ProfileState>(repositoryDelegate) {
    override suspend fun getKey(): String = "repositories_cache/userProfileRedesign" + request.id + ".json"
}
