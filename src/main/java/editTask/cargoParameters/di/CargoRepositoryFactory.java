/*
 * Produces the page's CargoParametersRepository by passing a RepositoryDelegate, fetched on
 * demand, to CargoParametersModule.provideRepository.
 */
package editTask.cargoParameters.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.zalmefen.data.repositories.RepositoryDelegate;

import dagger.internal.Factory;
import dagger.internal.Provider;

import editTask.cargoParameters.repository.CargoParametersRepository;

public final class CargoRepositoryFactory implements Factory<CargoParametersRepository> {
    private final CargoParametersModule module;
    private final Provider<RepositoryDelegate> repositoryDelegateProvider;

    private CargoRepositoryFactory(CargoParametersModule module,
                                   Provider<RepositoryDelegate> repositoryDelegateProvider) {
        this.module = module;
        this.repositoryDelegateProvider = repositoryDelegateProvider;
    }

    public static CargoRepositoryFactory create(CargoParametersModule module,
                                                Provider<RepositoryDelegate> repositoryDelegateProvider) {
        return new CargoRepositoryFactory(module, repositoryDelegateProvider);
    }

    public static CargoParametersRepository provide(CargoParametersModule module,
                                                    RepositoryDelegate repositoryDelegate) {
        // Throws a NullPointerException through checkNotNullFromProvides if provideRepository
        // returns null.
        return checkNotNullFromProvides(module.provideRepository(repositoryDelegate));
    }

    @Override
    public CargoParametersRepository get() {
        // Does no caching: each get fetches a delegate and calls provideRepository again.
        // CargoParametersComponent2 wraps this factory in DoubleCheck.provider, and that is what
        // makes its interactors share one repository.
        return provide(module, repositoryDelegateProvider.get());
    }
}
