/*
 * Binds BindCardData to BaseRepositoryImpl through the given RepositoryDelegate and supplies its
 * fixed key under repositories_cache/tariffs; the base class decides how the key is used.
 */
package app.tariffs.cache

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.tariffsImpl.domain.cards.BindCardData

internal class BindCardDataRepository(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<BindCardData>(repositoryDelegate) {
    override suspend fun getKey(): String = "repositories_cache/tariffs/bind_data.json"
}
