/*
 * Creates the FinishingByCreatorRepository by handing a RepositoryDelegate from its provider to
 * the module's createFinishingByCreatorRepository. The edit, get, init and upload interactor
 * factories in this package all take this repository type, so their data access is built here.
 */
package app.pellerix.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import finishTask.finishingByCreator.data.FinishingByCreatorRepository;

public final class FinishingRepositoryFactory implements Factory<FinishingByCreatorRepository> {
    private final FinishingByCreatorModule module;

    private final Provider<RepositoryDelegate> delegateProvider;

    private FinishingRepositoryFactory(FinishingByCreatorModule module, Provider<RepositoryDelegate> delegateProvider) {
        this.module = module;
        this.delegateProvider = delegateProvider;
    }

    public static FinishingRepositoryFactory create(FinishingByCreatorModule module, Provider<RepositoryDelegate> delegateProvider) {
        return new FinishingRepositoryFactory(module, delegateProvider);
    }

    /**
     * A null from the module becomes a NullPointerException here.
     */
    public static FinishingByCreatorRepository provideFinishingRepository(FinishingByCreatorModule instance, RepositoryDelegate delegate) {
        return Preconditions.checkNotNullFromProvides(instance.createFinishingByCreatorRepository(delegate));
    }

    @Override
    public FinishingByCreatorRepository get() {
        // The delegate is resolved at call time, not when the factory is created.
        return provideFinishingRepository(module, delegateProvider.get());
    }
}
