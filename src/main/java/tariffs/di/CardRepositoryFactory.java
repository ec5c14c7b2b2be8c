/*
 * Produces an UnlimitedPacksRepository by handing a RepositoryDelegate to the module's
 * provideUnlimPackageRepository. create only stores the module and the delegate provider. get()
 * resolves a delegate and routes it through the static provideCardRepository, so building the
 * factory does no work until the first request.
 */
package tariffs.di;

import app.tariffs.cache.UnlimitedPacksRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CardRepositoryFactory implements Factory<UnlimitedPacksRepository> {
    private final TariffsModule component;

    /**
     * Besides the module, this single RepositoryDelegate provider is the factory's only input.
     */
    private final Provider<RepositoryDelegate> delegateProvider;

    private CardRepositoryFactory(final TariffsModule component,
            final Provider<RepositoryDelegate> delegateProvider) {
        this.component = component;
        this.delegateProvider = delegateProvider;
    }

    public static CardRepositoryFactory create(final TariffsModule component,
            final Provider<RepositoryDelegate> delegateProvider) {
        return new CardRepositoryFactory(component, delegateProvider);
    }

    /**
     * The result passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static UnlimitedPacksRepository provideCardRepository(final TariffsModule component,
            final RepositoryDelegate delegate) {
        return Preconditions.checkNotNullFromProvides(component.provideUnlimPackageRepository(delegate));
    }

    @Override
    public UnlimitedPacksRepository get() {
        // No caching: every call obtains a delegate and asks the module for a repository again,
        // and this factory holds no instance between calls.
        return provideCardRepository(component, delegateProvider.get());
    }
}
