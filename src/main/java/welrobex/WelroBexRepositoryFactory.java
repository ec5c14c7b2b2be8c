/*
 * Supplies a WelroBexRepository by resolving a RepositoryDelegate and passing it to the module's
 * createRepository. The reducer, init, update and upload factories all draw their repository from
 * a cached wrapper around this factory, so this factory sits at the root of the feature's wiring.
 */
package welrobex;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import soltebex.WelroBexRepository;

public final class WelroBexRepositoryFactory implements Factory<WelroBexRepository> {
    private final CreateWelroBexModule module;

    private final Provider<RepositoryDelegate> delegateProvider;

    private WelroBexRepositoryFactory(CreateWelroBexModule module,
            Provider<RepositoryDelegate> delegateProvider) {
        this.module = module;
        this.delegateProvider = delegateProvider;
    }

    public static WelroBexRepositoryFactory create(CreateWelroBexModule module,
            Provider<RepositoryDelegate> delegateProvider) {
        return new WelroBexRepositoryFactory(module, delegateProvider);
    }

    public static WelroBexRepository provideRepository(CreateWelroBexModule instance,
            RepositoryDelegate delegate) {
        // A null repository from the module is turned into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.createRepository(delegate));
    }

    @Override
    public WelroBexRepository get() {
        return provideRepository(module, delegateProvider.get());
    }
}
