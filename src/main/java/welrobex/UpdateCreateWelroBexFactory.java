/*
 * Supplies an UpdateCreateWelroBex interactor in the same way as the init and reducer factories.
 * create stores the locker and repository providers, which are resolved only when get runs and
 * then handed to the module's createUpdateInteractor.
 */
package welrobex;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.drareRiaImpl.create.interactors.UpdateCreateWelroBex;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import soltebex.WelroBexRepository;

public final class UpdateCreateWelroBexFactory implements Factory<UpdateCreateWelroBex> {
    private final CreateWelroBexModule module;

    private final Provider<DataLocker> lockerProvider;

    private final Provider<WelroBexRepository> repositoryProvider;

    private UpdateCreateWelroBexFactory(CreateWelroBexModule module, Provider<DataLocker> lockerProvider,
            Provider<WelroBexRepository> repositoryProvider) {
        this.module = module;
        this.lockerProvider = lockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static UpdateCreateWelroBexFactory create(CreateWelroBexModule module,
            Provider<DataLocker> lockerProvider, Provider<WelroBexRepository> repositoryProvider) {
        return new UpdateCreateWelroBexFactory(module, lockerProvider, repositoryProvider);
    }

    public static UpdateCreateWelroBex provideUpdate(CreateWelroBexModule instance, DataLocker locker,
            WelroBexRepository repository) {
        // A null from the module surfaces here as a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.createUpdateInteractor(locker, repository));
    }

    @Override
    public UpdateCreateWelroBex get() {
        // The locker is fetched before the repository. Each call to get fetches both again and
        // builds a new interactor through the module.
        return provideUpdate(module, lockerProvider.get(), repositoryProvider.get());
    }
}
