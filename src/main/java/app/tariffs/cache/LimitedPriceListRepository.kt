/*
 * Binds LimitedPackagesPriceList to BaseRepositoryImpl with its own key, separate from the one
 * BuyLimitedPriceListRepository uses for the same type.
 */
package app.tariffs.cache

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import app.unlimited.LimitedPackagesPriceList

class LimitedPriceListRepository(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<LimitedPackagesPriceList>(repositoryDelegate) {
    override suspend fun getKey(): String = "repositories_cache/tariffs/limited_price_list.json"
}
