/*
 * Stores ConfigEntity through BaseRepositoryImpl. getKey supplies a fixed JSON path under
 * repositories_cache/config as its key.
 */
package app.config2

import app.config.ConfigEntity
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class ConfigRepository(
    repositoryDelegate: RepositoryDelegate,
) : BaseRepositoryImpl<ConfigEntity>(repositoryDelegate) {

    override suspend fun getKey(): String {
        return CONFIG_KEY
    }

    private companion object {

        const val CONFIG_KEY = "repositories_cache/config/config_entity.json"
    }
}
