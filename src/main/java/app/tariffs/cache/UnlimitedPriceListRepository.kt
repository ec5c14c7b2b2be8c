/*
 * Binds UnlimPackagesPriceList to BaseRepositoryImpl with its own key, separate from the one
 * BuyUnlimitedPriceListRepository uses for the same type.
 */
package app.tariffs.cache

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import app.unlimited.UnlimPackagesPriceList

class UnlimitedPriceListRepository(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<UnlimPackagesPriceList>(repositoryDelegate) {
    override suspend fun getKey(): String = "repositories_cache/tariffs/unlim_price_list.json"
}
