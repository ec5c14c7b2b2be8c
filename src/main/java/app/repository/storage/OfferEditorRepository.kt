/*
 * Stores an OfferEditorEntity through the base repository. Its key is a fixed file name under the
 * add-offer cache directory.
 */
package app.repository.storage

import addoffer.cache.AddOfferCacheDirectory
import app.addoffer.pricing.SbrRepositoryView
import app.offer.model.OfferEditorEntity
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class OfferEditorRepository(
    private val getBaseDataPath: AddOfferCacheDirectory,
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<OfferEditorEntity>(repositoryDelegate), SbrRepositoryView {

    /**
     * The key is plain concatenation with no separator added, so "/c/" gives
     * "/c/offer_editor.json".
     */
    override suspend fun getKey() =
        getBaseDataPath.cacheDirectory + "offer_editor.json"
}
