/*
 * Each get() asks the delegate provider for a RepositoryDelegate and passes it to the module
 * through the static proxy; this factory keeps no instance between calls.
 */
package app.wizard.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import task.wizard.entity.IxsaRaInitInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Binds IxsaRaInitInfoRepository through IxsaRaStepModule.provideInitInfoRepository, built
 * from a single RepositoryDelegate.
 */
public final class WizardRepositoryFactory2 implements Factory<IxsaRaInitInfoRepository> {
    private final IxsaRaStepModule module;
    private final Provider<RepositoryDelegate> repositoryDelegateProvider;

    private WizardRepositoryFactory2(IxsaRaStepModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {
        this.module = module;
        this.repositoryDelegateProvider = repositoryDelegateProvider;
    }

    public static WizardRepositoryFactory2 create(IxsaRaStepModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {
        return new WizardRepositoryFactory2(module, repositoryDelegateProvider);
    }

    /**
     * Named proxyProvideWizardRepository though it calls provideInitInfoRepository; a null result
     * throws NullPointerException from checkNotNullFromProvides rather than reaching the injection
     * site.
     */
    public static IxsaRaInitInfoRepository proxyProvideWizardRepository(IxsaRaStepModule module, RepositoryDelegate repositoryDelegate) {
        return Preconditions.checkNotNullFromProvides(module.provideInitInfoRepository(repositoryDelegate));
    }

    @Override
    public IxsaRaInitInfoRepository get() {
        return proxyProvideWizardRepository(this.module, this.repositoryDelegateProvider.get());
    }
}
