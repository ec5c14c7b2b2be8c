/*
 * Stores Greetings through the BaseRepositoryImpl machinery and supplies a fixed relative path as
 * its key, so every instance returns the same key.
 */
package app.dalbedex

import app.dalbedex.domain.Greetings
import app.dalbedex.domain.GreetingsRepository
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class DalbeDexGreetingsRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<Greetings>(repositoryDelegate), GreetingsRepository {

    override suspend fun getKey(): String = "repositories_cache/dalbeDex/greetings.json"

}
