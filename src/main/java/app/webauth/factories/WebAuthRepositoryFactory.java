/*
 * Produces the NorreTroRepository by passing a RepositoryDelegate from its provider to the
 * module's provideRepository, with a null result rejected.
 */
package app.webauth.factories;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import norreTro.repository.NorreTroRepository;

/**
 * Supplies the NorreTroRepository that four other factories in this package take. Whether they
 * share one repository depends on how this factory's provider is held by its caller.
 */
public final class WebAuthRepositoryFactory implements Factory<NorreTroRepository> {
    private final WebAuthAdditionalInfoModule module;
    /**
     * The only input; it is resolved on every get call, not at construction.
     */
    private final Provider<RepositoryDelegate> repositoryDelegateProvider;

    private WebAuthRepositoryFactory(WebAuthAdditionalInfoModule webAuthAdditionalInfoModule, Provider<RepositoryDelegate> repositoryDelegateProvider) {
        this.module = webAuthAdditionalInfoModule;
        this.repositoryDelegateProvider = repositoryDelegateProvider;
    }

    public static WebAuthRepositoryFactory create(WebAuthAdditionalInfoModule webAuthAdditionalInfoModule, Provider<RepositoryDelegate> repositoryDelegateProvider) {
        return new WebAuthRepositoryFactory(webAuthAdditionalInfoModule, repositoryDelegateProvider);
    }

    public static NorreTroRepository provideNorreTroRepository(WebAuthAdditionalInfoModule webAuthAdditionalInfoModule, RepositoryDelegate repositoryDelegate) {
        // checkNotNullFromProvides throws NullPointerException if provideRepository returns null,
        // so the factories that take this repository never receive null from it.
        return Preconditions.checkNotNullFromProvides(webAuthAdditionalInfoModule.provideRepository(repositoryDelegate));
    }

    @Override
    public NorreTroRepository get() {
        // Each call re-resolves the delegate and asks the module again; this factory keeps no
        // instance between calls.
        return provideNorreTroRepository(this.module, this.repositoryDelegateProvider.get());
    }
}
