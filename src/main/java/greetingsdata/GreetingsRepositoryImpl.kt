/*
 * Greetings cache on BaseRepositoryImpl. Storage comes from the base class and the delegate; this
 * class only supplies the key.
 */
package greetingsdata

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class GreetingsRepositoryImpl(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<Greetings>(repositoryDelegate), GreetingsRepository {

    override suspend fun getKey(): String = "repositories_cache/doc_validation/greetings.json"
}
