/*
 * Stores badge state through the shared base repository, under the fixed cache file path that
 * getKey returns.
 */
package app.badges2

import app.badges.model.BadgesState
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class UserBadgesRepository(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<BadgesState>(repositoryDelegate) {

    override suspend fun getKey(): String = "repositories_cache/userProfileRedesignBadges.json"

}
