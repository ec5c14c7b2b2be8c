/*
 * Ties AddressHistory to one fixed key by subclassing BaseRepositoryImpl and overriding getKey
 * with a constant.
 */
package app.address.cache

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import addressdata.AddressHistory

class AddressHistoryCache (repositoryDelegate: RepositoryDelegate) : BaseRepositoryImpl<AddressHistory>(repositoryDelegate) {
    override suspend fun getKey(): String = KEY_ADDRESS_HISTORY_CACHED_KEY

    private companion object {
        /**
         * Sits directly under repositories_cache, while the editor and suggestions keys sit under
         * address_editor.
         */
        private const val KEY_ADDRESS_HISTORY_CACHED_KEY = "repositories_cache/address_history.json"
    }
}
