/*
 * Exposes PurchaseEntity storage as a PurchaseRepository, built on BaseRepositoryImpl with the
 * given delegate and a fixed key.
 */
package app.myprofile.factory

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import purchase.PurchaseEntity
import purchase.PurchaseRepository

internal class PurchaseEntityRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<PurchaseEntity>(repositoryDelegate),
    PurchaseRepository {

    /**
     * Returns the same constant path on every call, so all instances share one key.
     */
    override suspend fun getKey(): String =
        "repositories_cache/insurancePurchase/purchaseEntity.json"
}
