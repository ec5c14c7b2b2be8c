/*
 * Supplies an InitCreateWelroBex interactor from a DataLocker and a WelroBexRepository, which are
 * resolved from providers at get time and passed to the module's createInitInteractor. It holds no
 * state beyond the module and the two providers fixed at create, so calling get twice asks the
 * module twice.
 */
package welrobex;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.drareRiaImpl.create.interactors.InitCreateWelroBex;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import soltebex.WelroBexRepository;

public final class InitCreateWelroBexFactory implements Factory<InitCreateWelroBex> {
    private final CreateWelroBexModule module;

    private final Provider<DataLocker> lockerProvider;

    private final Provider<WelroBexRepository> repositoryProvider;

    private InitCreateWelroBexFactory(CreateWelroBexModule module, Provider<DataLocker> lockerProvider,
            Provider<WelroBexRepository> repositoryProvider) {
        this.module = module;
        this.lockerProvider = lockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static InitCreateWelroBexFactory create(CreateWelroBexModule module,
            Provider<DataLocker> lockerProvider, Provider<WelroBexRepository> repositoryProvider) {
        return new InitCreateWelroBexFactory(module, lockerProvider, repositoryProvider);
    }

    public static InitCreateWelroBex provideInit(CreateWelroBexModule instance, DataLocker locker,
            WelroBexRepository repository) {
        // Rejects a null interactor from the module with a NullPointerException, so callers can
        // rely on a non-null result.
        return Preconditions.checkNotNullFromProvides(instance.createInitInteractor(locker, repository));
    }

    @Override
    public InitCreateWelroBex get() {
        return provideInit(module, lockerProvider.get(), repositoryProvider.get());
    }
}
