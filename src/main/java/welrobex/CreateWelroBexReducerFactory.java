/*
 * Supplies a CreateWelroBexReducer by fetching a DataLocker and a WelroBexRepository from their
 * providers and passing both to the module's createReducer. create stores the module and providers
 * without calling them. Each get call resolves both providers again and calls the module again, so
 * a single reducer is reused only when a caching wrapper surrounds this factory.
 */
package welrobex;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.drareRiaImpl.create.interactors.CreateWelroBexReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import soltebex.WelroBexRepository;

public final class CreateWelroBexReducerFactory implements Factory<CreateWelroBexReducer> {
    private final CreateWelroBexModule module;

    private final Provider<DataLocker> lockerProvider;

    private final Provider<WelroBexRepository> repositoryProvider;

    private CreateWelroBexReducerFactory(CreateWelroBexModule module, Provider<DataLocker> lockerProvider,
            Provider<WelroBexRepository> repositoryProvider) {
        this.module = module;
        this.lockerProvider = lockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static CreateWelroBexReducerFactory create(CreateWelroBexModule module,
            Provider<DataLocker> lockerProvider, Provider<WelroBexRepository> repositoryProvider) {
        return new CreateWelroBexReducerFactory(module, lockerProvider, repositoryProvider);
    }

    public static CreateWelroBexReducer provideReducer(CreateWelroBexModule instance, DataLocker locker,
            WelroBexRepository repository) {
        // A null from createReducer becomes a NullPointerException here rather than a null
        // reducer.
        return Preconditions.checkNotNullFromProvides(instance.createReducer(locker, repository));
    }

    @Override
    public CreateWelroBexReducer get() {
        return provideReducer(module, lockerProvider.get(), repositoryProvider.get());
    }
}
