/*
 * Binds UnlimPackagesPriceList to BaseRepositoryImpl with its own fixed key;
 * UnlimitedPriceListRepository holds the same type under a different key, so the two are kept
 * apart.
 */
package app.tariffs.cache

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import app.unlimited.UnlimPackagesPriceList

class BuyUnlimitedPriceListRepository(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<UnlimPackagesPriceList>(repositoryDelegate) {
    override suspend fun getKey(): String = "repositories_cache/tariffs/buy_unlim_price_list.json"
}
