/*
 * Builds the price range objects: a gateway over the GetPriceRangeGroups call, a repository over a
 * RepositoryDelegate, and an interactor that combines a DataLocker with those two and a
 * StringSettings value. As a singleton with @JvmStatic methods, its factories can be called from
 * Java without an instance.
 */
package priceRange.factories

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.tasks.GetPriceRangeGroups
import com.zalmefen.priceRange.data.PriceRangeGatewayImpl
import com.zalmefen.priceRange.data.PriceRangeRepository
import com.zalmefen.priceRange.interactors.GetPriceRangesImpl
import com.zalmefen.priceRange.interactors.PriceRangeInteractor
import app.prefs.StringSettings
import ranges.RangesLoader
import ranges.RangesRepository

internal object PriceRangeModule {

    @JvmStatic
    fun createGateway(
        getPriceRangeGroups: GetPriceRangeGroups
    ): RangesLoader {
        return PriceRangeGatewayImpl(getPriceRangeGroups)
    }

    @JvmStatic
    fun createInteractor(
        dataLocker: DataLocker,
        repository: RangesRepository,
        gateway: RangesLoader,
        testPreference: StringSettings
    ): PriceRangeInteractor {
        // testPreference goes straight into GetPriceRangesImpl as its fourth argument, after the
        // gateway.
        return GetPriceRangesImpl(dataLocker, repository, gateway, testPreference)
    }

    @JvmStatic
    fun createRepository(repositoryDelegate: RepositoryDelegate): RangesRepository {
        return PriceRangeRepository(repositoryDelegate)
    }
}
