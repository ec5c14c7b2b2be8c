/*
 * Specializes the shared base repository for BadgesResult data by supplying the fixed cache key it
 * works with.
 */
package badges

import app.badges.BadgesResult
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class BadgesRepository(delegate: RepositoryDelegate) : BaseRepositoryImpl<BadgesResult>(delegate) {
    override suspend fun getKey() = "repositories_cache/allBadges/allBadges.json"
}
