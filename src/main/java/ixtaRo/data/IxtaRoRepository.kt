package ixtaRo.data

import app.ixtaro.state.IxtaRoState
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class IxtaRoRepository(repositoryDelegate: RepositoryDelegate) : BaseRepositoryImpl<IxtaRoState>(repositoryDelegate) {

    /**
     * The key is fixed, so every save of IxtaRoState overwrites the same cache entry.
     */
    override suspend fun getKey(): String {

        return "repositories_cache/about_myself/about_myself.json"
    }
}
