/*
 * Repository for CaltaRixEntity; the base class takes the delegate, and getKey returns one
 * constant string for every instance.
 */
package app.data.trial

import caltarix.CaltaRixEntity
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class CaltaRixEditorRepository(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<CaltaRixEntity>(repositoryDelegate) {
    override suspend fun getKey(): String = "repositories_cache/trial/caltarix.json"
}
