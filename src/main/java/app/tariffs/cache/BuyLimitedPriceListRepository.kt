/*
 * Binds LimitedPackagesPriceList to BaseRepositoryImpl with its own fixed key;
 * LimitedPriceListRepository holds the same type under a different key, so the two are kept apart.
 */
package app.tariffs.cache

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import app.unlimited.LimitedPackagesPriceList

class BuyLimitedPriceListRepository(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<LimitedPackagesPriceList>(repositoryDelegate) {
    override suspend fun getKey(): String = "repositories_cache/tariffs/buy_limited_price_list.json"
}
