package purchase

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

/**
 * The purchase flow's URLs, kept under one key: InitPurchase saves them, GetPurchaseConfiguration
 * reads them back.
 */
class PurchaseRepositoryImpl(
    repositoryDelegate: RepositoryDelegate,
) : BaseRepositoryImpl<PurchaseEntity>(repositoryDelegate), PurchaseRepository {

    override suspend fun getKey(): String = "repositories_cache/insurance/purchase.json"
}
