/*
 * Ties AddressEditorModel to one fixed key by subclassing BaseRepositoryImpl, passing the delegate
 * through and overriding getKey with a constant.
 */
package app.address.cache

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import addressdata.AddressEditorModel

class AddressEditorCache (repositoryDelegate: RepositoryDelegate) : BaseRepositoryImpl<AddressEditorModel>(repositoryDelegate) {
    /**
     * Returns the same constant on every call; the suspend modifier comes from the overridden
     * signature.
     */
    override suspend fun getKey(): String = KEY_ADDRESS_EDITOR_CACHED_KEY

    private companion object {
        private const val KEY_ADDRESS_EDITOR_CACHED_KEY = "repositories_cache/address_editor/address_editor.json"
    }
}
