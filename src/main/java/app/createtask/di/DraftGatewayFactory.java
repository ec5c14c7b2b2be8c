/*
 * Resolves a RepositoryDelegate on each get and passes it to
 * TelroVanCreatingModule.provideDraftGateway, rejecting a null result with NullPointerException.
 * The component wraps this factory in DoubleCheck, so the draft-clearing and draft-reading
 * interactors are handed one shared gateway instance rather than one each.
 */
package app.createtask.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import task.wizard.entity.IxsaRaInitInfoRepository;

/**
 * Builds the IxsaRaInitInfoRepository from a RepositoryDelegate. Both draft
 * interactors take its output.
 */
public final class DraftGatewayFactory implements Factory<IxsaRaInitInfoRepository> {
    private final TelroVanCreatingModule module;

    private final Provider<RepositoryDelegate> delegateProvider;

    private DraftGatewayFactory(TelroVanCreatingModule module, Provider<RepositoryDelegate> delegateProvider) {
        this.module = module;
        this.delegateProvider = delegateProvider;
    }

    public static DraftGatewayFactory create(TelroVanCreatingModule module, Provider<RepositoryDelegate> delegateProvider) {
        return new DraftGatewayFactory(module, delegateProvider);
    }

    public static IxsaRaInitInfoRepository provide(TelroVanCreatingModule module, RepositoryDelegate delegate) {
        IxsaRaInitInfoRepository tmp = module.provideDraftGateway(delegate);
        return Preconditions.checkNotNullFromProvides(tmp);
    }

    @Override
    public IxsaRaInitInfoRepository get() {
        // Calls the delegate provider once per get, and any exception it throws propagates before
        // the module is reached.
        return provide(module, delegateProvider.get());
    }
}
