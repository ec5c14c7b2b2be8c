/*
 * Ties AddressHistory to one fixed key by subclassing BaseRepositoryImpl, the same model type
 * AddressHistoryCache uses.
 */
package app.address.cache

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import addressdata.AddressHistory

class AddressSuggestionsCache (repositoryDelegate: RepositoryDelegate) : BaseRepositoryImpl<AddressHistory>(repositoryDelegate) {
    override suspend fun getKey(): String = KEY_CACHED_ADDRESS_SUGGESTIONS

    private companion object {
        /**
         * Differs from AddressHistoryCache's key even though both classes are typed on
         * AddressHistory.
         */
        private const val KEY_CACHED_ADDRESS_SUGGESTIONS = "repositories_cache/address_editor/address_suggestions.json"
    }
}
