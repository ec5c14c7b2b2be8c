/*
 * Assembles a TariffsGateway through the module's provideTariffsGateway. Its inputs are a
 * CategoriesLoader, a CitiesLoader, the GetPackages interactor, a UserDiscountsRepository and a
 * DataLocker. All five arrive as providers at create and are resolved together in get(), then
 * handed to the static provideTariffsGateway in constructor order. The UserDiscountsRepository
 * input has the type PackageRepositoryFactory produces.
 */
package tariffs.di;

import app.data.results.CategoriesLoader;
import app.data.results.CitiesLoader;
import app.tariffs.cache.UserDiscountsRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.zendaLix.GetPackages;
import com.zalmefen.tariffsImpl.data.TariffsGateway;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TariffsGatewayFactory implements Factory<TariffsGateway> {
    private final TariffsModule component;

    /**
     * Holds the CategoriesLoader provider, while apiProviderCompanion below holds the CitiesLoader
     * one; the two are told apart only by type.
     */
    private final Provider<CategoriesLoader> apiProvider;
    private final Provider<CitiesLoader> apiProviderCompanion;
    private final Provider<GetPackages> packagesProvider;

    private final Provider<UserDiscountsRepository> repositoryProvider;
    private final Provider<DataLocker> lockerProvider;

    /**
     * The GetPackages provider arrives as the parameter packages and is stored in
     * packagesProvider.
     */
    private TariffsGatewayFactory(final TariffsModule component,
            final Provider<CategoriesLoader> apiProvider,
            final Provider<CitiesLoader> apiProviderCompanion,
            final Provider<GetPackages> packages,
            final Provider<UserDiscountsRepository> repositoryProvider,
            final Provider<DataLocker> lockerProvider) {
        this.component = component;
        this.apiProvider = apiProvider;
        this.apiProviderCompanion = apiProviderCompanion;
        this.packagesProvider = packages;
        this.repositoryProvider = repositoryProvider;
        this.lockerProvider = lockerProvider;
    }

    public static TariffsGatewayFactory create(final TariffsModule component,
            final Provider<CategoriesLoader> apiProvider,
            final Provider<CitiesLoader> apiProviderCompanion,
            final Provider<GetPackages> packagesProvider,
            final Provider<UserDiscountsRepository> repositoryProvider,
            final Provider<DataLocker> lockerProvider) {
        return new TariffsGatewayFactory(component, apiProvider, apiProviderCompanion, packagesProvider, repositoryProvider, lockerProvider);
    }

    /**
     * The two loaders come first, categories then cities, followed by packages, repository and
     * locker, matching provideTariffsGateway. A null gateway from the module throws from
     * checkNotNullFromProvides.
     */
    public static TariffsGateway provideTariffsGateway(final TariffsModule component,
            final CategoriesLoader loader,
            final CitiesLoader citiesLoader,
            final GetPackages getPackages,
            final UserDiscountsRepository repository,
            final DataLocker locker) {
        return Preconditions.checkNotNullFromProvides(component.provideTariffsGateway(loader, citiesLoader, getPackages, repository, locker));
    }

    @Override
    public TariffsGateway get() {
        // Every call resolves all five providers left to right and builds a new gateway.
        return provideTariffsGateway(component, apiProvider.get(), apiProviderCompanion.get(), packagesProvider.get(), repositoryProvider.get(), lockerProvider.get());
    }
}
