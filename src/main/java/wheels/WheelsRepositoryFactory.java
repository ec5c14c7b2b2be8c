/*
 * Creates the WheelsRepository from a RepositoryDelegate through
 * WheelsModule.provideWheelsRepository. It sits at the bottom of the wheels graph, since the
 * reducer and all four interactors take its output. WheelsComponents memoizes it so they all share
 * one repository.
 */
package wheels;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import editTask.wheels.repository.WheelsRepository;

public final class WheelsRepositoryFactory implements Factory<WheelsRepository> {
    private final WheelsModule wheelsModule;

    private final Provider<RepositoryDelegate> repositoryDelegateProvider;

    private WheelsRepositoryFactory(WheelsModule wheelsModule,
                                    Provider<RepositoryDelegate> repositoryDelegateProvider) {
        this.wheelsModule = wheelsModule;
        this.repositoryDelegateProvider = repositoryDelegateProvider;
    }

    public static WheelsRepositoryFactory create(WheelsModule wheelsModule,
                                                 Provider<RepositoryDelegate> repositoryDelegateProvider) {
        return new WheelsRepositoryFactory(wheelsModule, repositoryDelegateProvider);
    }

    public static WheelsRepository provideWheelsRepository(WheelsModule wheelsModule,
                                                           RepositoryDelegate repositoryDelegate) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(wheelsModule.provideWheelsRepository(repositoryDelegate));
    }

    /**
     * Asks the delegate provider on every call. Under DoubleCheck in WheelsComponents, that
     * happens once per component.
     */
    @Override
    public WheelsRepository get() {
        return provideWheelsRepository(wheelsModule, repositoryDelegateProvider.get());
    }
}
